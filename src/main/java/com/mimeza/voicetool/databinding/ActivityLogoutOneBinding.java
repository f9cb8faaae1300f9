package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the four id-bearing views of R.layout.activity_logout_one as final fields, assigned once.
 */
public abstract class ActivityLogoutOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView tipText;

  protected ActivityLogoutOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, TextView btCancel, TextView btSure, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.tipText = tipText;
  }

  @NonNull
  public static ActivityLogoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityLogoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutOneBinding>inflateInternal(inflater, R.layout.activity_logout_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityLogoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutOneBinding>inflateInternal(inflater, R.layout.activity_logout_one, null, false, component);
  }

  public static ActivityLogoutOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityLogoutOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutOneBinding)bind(component, view, R.layout.activity_logout_one);
  }
}
