package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the three id-bearing views of R.layout.directory_action_dialog as final fields, assigned once.
 */
public abstract class DirectoryActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView cancel;

  protected DirectoryActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, TextView btn2, TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.cancel = cancel;
  }

  @NonNull
  public static DirectoryActionDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DirectoryActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectoryActionDialogBinding>inflateInternal(inflater, R.layout.directory_action_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DirectoryActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static DirectoryActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DirectoryActionDialogBinding>inflateInternal(inflater, R.layout.directory_action_dialog, null, false, component);
  }

  public static DirectoryActionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static DirectoryActionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DirectoryActionDialogBinding)bind(component, view, R.layout.directory_action_dialog);
  }
}
