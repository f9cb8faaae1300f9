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
 * Holds the id-bearing views of R.layout.item_trans as final fields, assigned once.
 */
public abstract class ItemTransBinding extends ViewDataBinding {
  @NonNull
  public final TextView dst;

  @NonNull
  public final TextView src;

  protected ItemTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dst, TextView src) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dst = dst;
    this.src = src;
  }

  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransBinding>inflateInternal(inflater, R.layout.item_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTransBinding>inflateInternal(inflater, R.layout.item_trans, null, false, component);
  }

  public static ItemTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ItemTransBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTransBinding)bind(component, view, R.layout.item_trans);
  }
}
