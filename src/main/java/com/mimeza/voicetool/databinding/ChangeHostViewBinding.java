package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the two id-bearing views of R.layout.change_host_view as final fields, assigned once.
 */
public abstract class ChangeHostViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView rvHost;

  protected ChangeHostViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, RecyclerView rvHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.rvHost = rvHost;
  }

  @NonNull
  public static ChangeHostViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ChangeHostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeHostViewBinding>inflateInternal(inflater, R.layout.change_host_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeHostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ChangeHostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeHostViewBinding>inflateInternal(inflater, R.layout.change_host_view, null, false, component);
  }

  public static ChangeHostViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ChangeHostViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeHostViewBinding)bind(component, view, R.layout.change_host_view);
  }
}
