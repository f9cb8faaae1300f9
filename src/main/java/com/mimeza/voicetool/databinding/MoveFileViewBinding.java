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
 * Holds the three id-bearing views of R.layout.move_file_view as final fields, assigned once.
 */
public abstract class MoveFileViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView noDirectory;

  @NonNull
  public final RecyclerView rvDirectory;

  protected MoveFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView noDirectory, RecyclerView rvDirectory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.noDirectory = noDirectory;
    this.rvDirectory = rvDirectory;
  }

  @NonNull
  public static MoveFileViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MoveFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoveFileViewBinding>inflateInternal(inflater, R.layout.move_file_view, root, attachToRoot, component);
  }

  @NonNull
  public static MoveFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static MoveFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoveFileViewBinding>inflateInternal(inflater, R.layout.move_file_view, null, false, component);
  }

  public static MoveFileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static MoveFileViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoveFileViewBinding)bind(component, view, R.layout.move_file_view);
  }
}
