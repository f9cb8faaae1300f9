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
 * Holds the three id-bearing views of R.layout.copy_type_dialog as final fields, assigned once.
 */
public abstract class CopyTypeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  protected CopyTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView type1, TextView type2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.type1 = type1;
    this.type2 = type2;
  }

  @NonNull
  public static CopyTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CopyTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CopyTypeDialogBinding>inflateInternal(inflater, R.layout.copy_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CopyTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static CopyTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CopyTypeDialogBinding>inflateInternal(inflater, R.layout.copy_type_dialog, null, false, component);
  }

  public static CopyTypeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static CopyTypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CopyTypeDialogBinding)bind(component, view, R.layout.copy_type_dialog);
  }
}
