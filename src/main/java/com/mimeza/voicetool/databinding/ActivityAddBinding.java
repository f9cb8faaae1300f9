package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.activity_add as final fields, assigned once.
 */
public abstract class ActivityAddBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final RecyclerView rvAudio;

  protected ActivityAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, TextView btSure, RecyclerView rvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btSure = btSure;
    this.rvAudio = rvAudio;
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBinding>inflateInternal(inflater, R.layout.activity_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBinding>inflateInternal(inflater, R.layout.activity_add, null, false, component);
  }

  public static ActivityAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddBinding)bind(component, view, R.layout.activity_add);
  }
}
