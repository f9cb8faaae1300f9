package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the six id-bearing views of R.layout.login_activity as final fields, assigned once.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLicense;

  @NonNull
  public final TextView btPrivate;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout checkNode;

  @NonNull
  public final TextView loginQQ;

  @NonNull
  public final TextView loginWechat;

  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLicense, TextView btPrivate, CheckBox check, LinearLayout checkNode,
      TextView loginQQ, TextView loginWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLicense = btLicense;
    this.btPrivate = btPrivate;
    this.check = check;
    this.checkNode = checkNode;
    this.loginQQ = loginQQ;
    this.loginWechat = loginWechat;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
