package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the five id-bearing views of R.layout.item_chose_host as final fields, assigned once.
 */
public abstract class ItemChoseHostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final TextView btUse;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tip;

  /**
   * Views come in field order, not layout order.
   */
  protected ItemChoseHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btPlay, TextView btUse, ImageView head, TextView nickName, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPlay = btPlay;
    this.btUse = btUse;
    this.head = head;
    this.nickName = nickName;
    this.tip = tip;
  }

  @NonNull
  public static ItemChoseHostBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemChoseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoseHostBinding>inflateInternal(inflater, R.layout.item_chose_host, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoseHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ItemChoseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChoseHostBinding>inflateInternal(inflater, R.layout.item_chose_host, null, false, component);
  }

  public static ItemChoseHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ItemChoseHostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChoseHostBinding)bind(component, view, R.layout.item_chose_host);
  }
}
