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
 * Holds the id-bearing views of R.layout.top_fragment as final fields, assigned once.
 */
public abstract class TopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btImportAudio;

  @NonNull
  public final TextView btImportVideo;

  @NonNull
  public final RecyclerView rvTemplate;

  protected TopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btImportAudio, TextView btImportVideo, RecyclerView rvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btImportAudio = btImportAudio;
    this.btImportVideo = btImportVideo;
    this.rvTemplate = rvTemplate;
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopFragmentBinding>inflateInternal(inflater, R.layout.top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopFragmentBinding>inflateInternal(inflater, R.layout.top_fragment, null, false, component);
  }

  public static TopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static TopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopFragmentBinding)bind(component, view, R.layout.top_fragment);
  }
}
