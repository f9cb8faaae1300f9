package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.mimeza.voicetool.R;

/**
 * Holds the three id-bearing views of R.layout.activity_sell_text as final fields, assigned once.
 */
public abstract class ActivitySellTextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvText;

  /**
   * Views come in field order, not layout order.
   */
  protected ActivitySellTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, RadioGroup radioGroup, RecyclerView rvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.radioGroup = radioGroup;
    this.rvText = rvText;
  }

  @NonNull
  public static ActivitySellTextBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySellTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellTextBinding>inflateInternal(inflater, R.layout.activity_sell_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivitySellTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySellTextBinding>inflateInternal(inflater, R.layout.activity_sell_text, null, false, component);
  }

  public static ActivitySellTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivitySellTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellTextBinding)bind(component, view, R.layout.activity_sell_text);
  }
}
