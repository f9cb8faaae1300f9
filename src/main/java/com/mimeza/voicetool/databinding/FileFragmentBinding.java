package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.file_fragment as final fields, assigned once.
 */
public abstract class FileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView createDirectory;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final TextView menu;

  @NonNull
  public final RecyclerView rvDirectory;

  @NonNull
  public final RecyclerView rvFile;

  protected FileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createDirectory, EditText editQuery, TextView menu, RecyclerView rvDirectory,
      RecyclerView rvFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createDirectory = createDirectory;
    this.editQuery = editQuery;
    this.menu = menu;
    this.rvDirectory = rvDirectory;
    this.rvFile = rvFile;
  }

  @NonNull
  public static FileFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileFragmentBinding>inflateInternal(inflater, R.layout.file_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static FileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileFragmentBinding>inflateInternal(inflater, R.layout.file_fragment, null, false, component);
  }

  public static FileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static FileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FileFragmentBinding)bind(component, view, R.layout.file_fragment);
  }
}
