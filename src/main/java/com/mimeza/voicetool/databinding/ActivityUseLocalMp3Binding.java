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

import com.mimeza.voicetool.R;

/**
 * Holds the two id-bearing views of R.layout.activity_use_local_mp3 as final fields, assigned once.
 */
public abstract class ActivityUseLocalMp3Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views come in field order, not layout order.
   */
  protected ActivityUseLocalMp3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityUseLocalMp3Binding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityUseLocalMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUseLocalMp3Binding>inflateInternal(inflater, R.layout.activity_use_local_mp3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUseLocalMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityUseLocalMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUseLocalMp3Binding>inflateInternal(inflater, R.layout.activity_use_local_mp3, null, false, component);
  }

  public static ActivityUseLocalMp3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityUseLocalMp3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUseLocalMp3Binding)bind(component, view, R.layout.activity_use_local_mp3);
  }
}
