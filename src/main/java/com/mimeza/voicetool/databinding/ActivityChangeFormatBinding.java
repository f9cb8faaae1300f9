/*
 * Gives code typed access to the views of R.layout.activity_change_format, including a
 * GifImageView from the pl.droidsonroids.gif library, along with static factories that inflate the
 * layout or bind to it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those pass the layout
 * id to ViewDataBinding, and the subclass constructor then supplies the mapped views to the
 * protected constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the ten id-bearing views of R.layout.activity_change_format as final fields, assigned once.
 */
public abstract class ActivityChangeFormatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  /**
   * Filled from slot 8 of the mapped array. The matching view in the layout must be a
   * GifImageView, or the subclass cast fails at construction.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final LinearLayout scanLoading;

  @NonNull
  public final TextView scanShow;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  /**
   * tabBg1 and tabBg2 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View tabBg1;

  @NonNull
  public final View tabBg2;

  @NonNull
  public final TextView title;

  /**
   * Views come in field order, not layout order.
   */
  protected ActivityChangeFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, GifImageView gifView, RecyclerView rvAudio, LinearLayout scanLoading,
      TextView scanShow, TextView tab1, TextView tab2, View tabBg1, View tabBg2, TextView title) {
    // The subclass passes 0 for _localFieldCount because there are no observable fields to
    // register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.gifView = gifView;
    this.rvAudio = rvAudio;
    this.scanLoading = scanLoading;
    this.scanShow = scanShow;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabBg1 = tabBg1;
    this.tabBg2 = tabBg2;
    this.title = title;
  }

  @NonNull
  public static ActivityChangeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityChangeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeFormatBinding>inflateInternal(inflater, R.layout.activity_change_format, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityChangeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeFormatBinding>inflateInternal(inflater, R.layout.activity_change_format, null, false, component);
  }

  public static ActivityChangeFormatBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of this layout instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityChangeFormatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeFormatBinding)bind(component, view, R.layout.activity_change_format);
  }
}
