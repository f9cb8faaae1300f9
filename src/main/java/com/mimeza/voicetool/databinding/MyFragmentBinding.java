/*
 * Declares the view fields for R.layout.my_fragment and the static ways to get a binding for it.
 * The inflate methods create the views from the layout, and the bind methods attach a binding to a
 * view tree that already exists. The methods that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated methods that take one, and those reach
 * ViewDataBinding. Every view field is final and set once in the constructor, so a subclass must
 * pass each view in the constructor's parameter order.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the 18 id-bearing views of R.layout.my_fragment as final fields, assigned once.
 */
public abstract class MyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyVIP;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView normalShow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView showVip;

  @NonNull
  public final TextView tabAbout;

  @NonNull
  public final TextView tabComment;

  @NonNull
  public final TextView tabContact;

  @NonNull
  public final TextView tabFeed;

  @NonNull
  public final TextView tabHelp;

  @NonNull
  public final TextView tabPolice;

  @NonNull
  public final TextView tabUserS;

  @NonNull
  public final TextView vip1;

  @NonNull
  public final TextView vip2;

  @NonNull
  public final TextView vip3;

  /**
   * The views arrive in the same alphabetical order as the fields, from buyVIP to vip3. A subclass
   * has to line up its casts with this order, not with where the views sit in the layout.
   */
  protected MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyVIP, ImageView headImage, LinearLayout llComment, LinearLayout login,
      TextView nickName, TextView normalShow, SmartRefreshLayout refreshLayout, TextView showVip,
      TextView tabAbout, TextView tabComment, TextView tabContact, TextView tabFeed,
      TextView tabHelp, TextView tabPolice, TextView tabUserS, TextView vip1, TextView vip2,
      TextView vip3) {
    // The super call has to come first, and the field assignments then run once each, because the
    // fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyVIP = buyVIP;
    this.headImage = headImage;
    this.llComment = llComment;
    this.login = login;
    this.nickName = nickName;
    this.normalShow = normalShow;
    this.refreshLayout = refreshLayout;
    this.showVip = showVip;
    this.tabAbout = tabAbout;
    this.tabComment = tabComment;
    this.tabContact = tabContact;
    this.tabFeed = tabFeed;
    this.tabHelp = tabHelp;
    this.tabPolice = tabPolice;
    this.tabUserS = tabUserS;
    this.vip1 = vip1;
    this.vip2 = vip2;
    this.vip3 = vip3;
  }

  /**
   * Uses the default component, so callers only pick the parent and whether to attach to it.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.my_fragment and returns its binding. When attachToRoot is
    // true, the new root is added to the given parent.
    return ViewDataBinding.<MyFragmentBinding>inflateInternal(inflater, R.layout.my_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view tree is not added to any parent.
    // LayoutInflater then ignores any layout parameters set on the layout's root element.
    return ViewDataBinding.<MyFragmentBinding>inflateInternal(inflater, R.layout.my_fragment, null, false, component);
  }

  public static MyFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static MyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to MyFragmentBinding, so the view is expected to come from
    // R.layout.my_fragment.
    return (MyFragmentBinding)bind(component, view, R.layout.my_fragment);
  }
}
