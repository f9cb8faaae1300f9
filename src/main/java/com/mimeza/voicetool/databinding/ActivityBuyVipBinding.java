/*
 * Exposes the views of R.layout.activity_buy_vip through static factories that either inflate the
 * layout or wrap a root that is already inflated. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those hand
 * R.layout.activity_buy_vip to ViewDataBinding.inflateInternal or bind. The subclass
 * ActivityBuyVipBindingImpl then casts the mapped views and passes them, in parameter order, into
 * the protected constructor here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the 23 id-bearing views of R.layout.activity_buy_vip as final fields, assigned once.
 */
public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped bindings array. Slot numbers are assigned in the subclass, so
   * field order here says nothing about where a view sits in the layout.
   */
  @NonNull
  public final RelativeLayout btBack;

  /**
   * buyVIP is the last mapped view, slot 23, even though it is the second field.
   */
  @NonNull
  public final TextView buyVIP;

  @NonNull
  public final TextView nowPoit;

  @NonNull
  public final ImageView paySelectBg1;

  @NonNull
  public final ImageView paySelectBg2;

  @NonNull
  public final LinearLayout payTab1;

  @NonNull
  public final LinearLayout payTab2;

  @NonNull
  public final LinearLayout tab1c1;

  @NonNull
  public final TextView tab1c2;

  @NonNull
  public final LinearLayout tab2c1;

  @NonNull
  public final TextView tab2c2;

  @NonNull
  public final LinearLayout tab3c1;

  @NonNull
  public final TextView tab3c2;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView type1Tip1;

  @NonNull
  public final TextView type1tip2;

  @NonNull
  public final TextView type2Tip1;

  @NonNull
  public final TextView type2tip2;

  @NonNull
  public final TextView type3Tip1;

  @NonNull
  public final TextView type3tip2;

  @NonNull
  public final TextView youhui1;

  @NonNull
  public final TextView youhui2;

  @NonNull
  public final TextView youhuiView;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields. The 23 views must
   * arrive in this exact parameter order, sorted by field name, and each must have the declared
   * type.
   */
  protected ActivityBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, TextView buyVIP, TextView nowPoit, ImageView paySelectBg1,
      ImageView paySelectBg2, LinearLayout payTab1, LinearLayout payTab2, LinearLayout tab1c1,
      TextView tab1c2, LinearLayout tab2c1, TextView tab2c2, LinearLayout tab3c1, TextView tab3c2,
      TextView tip, TextView type1Tip1, TextView type1tip2, TextView type2Tip1, TextView type2tip2,
      TextView type3Tip1, TextView type3tip2, TextView youhui1, TextView youhui2,
      TextView youhuiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.buyVIP = buyVIP;
    this.nowPoit = nowPoit;
    this.paySelectBg1 = paySelectBg1;
    this.paySelectBg2 = paySelectBg2;
    this.payTab1 = payTab1;
    this.payTab2 = payTab2;
    this.tab1c1 = tab1c1;
    this.tab1c2 = tab1c2;
    this.tab2c1 = tab2c1;
    this.tab2c2 = tab2c2;
    this.tab3c1 = tab3c1;
    this.tab3c2 = tab3c2;
    this.tip = tip;
    this.type1Tip1 = type1Tip1;
    this.type1tip2 = type1tip2;
    this.type2Tip1 = type2Tip1;
    this.type2tip2 = type2tip2;
    this.type3Tip1 = type3Tip1;
    this.type3tip2 = type3tip2;
    this.youhui1 = youhui1;
    this.youhui2 = youhui2;
    this.youhuiView = youhuiView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so layout attributes on the layout's root
    // element have no parent to apply to, and the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_buy_vip layout; the default component is filled
   * in before delegating.
   */
  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (ActivityBuyVipBinding)bind(component, view, R.layout.activity_buy_vip);
  }
}
