package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the four id-bearing views of R.layout.item_chose_music as final fields, assigned once.
 */
public abstract class ItemChoseMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView btDownload;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  /**
   * Views come in field order, not layout order.
   */
  protected ItemChoseMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btDownload, ImageView btPlay, TextView name, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDownload = btDownload;
    this.btPlay = btPlay;
    this.name = name;
    this.progress = progress;
  }

  @NonNull
  public static ItemChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoseMusicBinding>inflateInternal(inflater, R.layout.item_chose_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ItemChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChoseMusicBinding>inflateInternal(inflater, R.layout.item_chose_music, null, false, component);
  }

  public static ItemChoseMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ItemChoseMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChoseMusicBinding)bind(component, view, R.layout.item_chose_music);
  }
}
