/*
 * Gives typed access to the views of the pic_trans_activity layout. Each static inflate or bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's resource id, and
 * the data binding runtime then builds the concrete subclass, whose constructor hands the views to
 * the protected constructor here. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones, so every path reaches
 * the same two calls.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.pic_trans_activity as final fields, assigned once.
 */
public abstract class PicTransActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btChose;

  @NonNull
  public final TextView btLanguage;

  @NonNull
  public final ImageView picture;

  /**
   * A RecyclerView shows no items until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvTrans;

  @NonNull
  public final TextView title;

  /**
   * The view parameters follow alphabetical field order, not the subclass's array indexes, so the
   * subclass must pass them in exactly this order. _localFieldCount goes straight to
   * ViewDataBinding, and the subclass shown passes 0.
   */
  protected PicTransActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, TextView btChose, TextView btLanguage, ImageView picture,
      RecyclerView rvTrans, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btChose = btChose;
    this.btLanguage = btLanguage;
    this.picture = picture;
    this.rvTrans = rvTrans;
    this.title = title;
  }

  @NonNull
  public static PicTransActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one, and the
    // four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static PicTransActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build, so the cast result matches
    // this type.
    return ViewDataBinding.<PicTransActivityBinding>inflateInternal(inflater, R.layout.pic_trans_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PicTransActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static PicTransActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This has the same effect as passing no parent and attachToRoot false: the root view comes
    // back unattached, and no parent-based layout parameters are made for it.
    return ViewDataBinding.<PicTransActivityBinding>inflateInternal(inflater, R.layout.pic_trans_activity, null, false, component);
  }

  public static PicTransActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static PicTransActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from pic_trans_activity, because the runtime reads the view's layout
    // tag and picks the binding class from this layout id.
    return (PicTransActivityBinding)bind(component, view, R.layout.pic_trans_activity);
  }
}
