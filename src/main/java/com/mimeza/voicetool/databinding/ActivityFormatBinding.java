/*
 * Gives typed, final references to three identified views of the activity_format layout: a back
 * button RelativeLayout, a GifImageView named loading and a RecyclerView named rvAudio. Instances
 * come from inflating the layout through an inflate overload or from wrapping an existing root
 * with bind. Each overload lacking a component supplies the DataBindingUtil default and forwards
 * to its sibling, which passes the layout id to the ViewDataBinding base. The references are fixed
 * once the constructor returns.
 */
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

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityFormatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final GifImageView loading;

  @NonNull
  public final RecyclerView rvAudio;

  /**
   * Protected so that only a subclass creates it, passing the views it found in this parameter
   * order.
   */
  protected ActivityFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, GifImageView loading, RecyclerView rvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.loading = loading;
    this.rvAudio = rvAudio;
  }

  @NonNull
  public static ActivityFormatBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityFormatBinding>inflateInternal(inflater, R.layout.activity_format, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the tree comes back detached.
    return ViewDataBinding.<ActivityFormatBinding>inflateInternal(inflater, R.layout.activity_format, null, false, component);
  }

  public static ActivityFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the base bind back to this type.
    return (ActivityFormatBinding)bind(component, view, R.layout.activity_format);
  }
}
