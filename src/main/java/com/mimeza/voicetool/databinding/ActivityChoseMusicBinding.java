/*
 * Gives typed, final references to the views of the activity_chose_music layout: two
 * RelativeLayout buttons, a title TextView, a SlidingTabLayout and a ViewPager. An instance comes
 * either from inflating the layout through an inflate overload or from wrapping an already
 * inflated root with bind. Each overload that takes no component supplies the DataBindingUtil
 * default and forwards to its sibling. That sibling hands the layout id to the ViewDataBinding
 * base, so all entry paths share one construction route. The references are assigned once in the
 * constructor and are never null afterwards.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityChoseMusicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final RelativeLayout btRight;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so that only a subclass builds it, and that subclass must pass the views found in
   * the inflated tree in exactly this parameter order.
   */
  protected ActivityChoseMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, RelativeLayout btRight, SlidingTabLayout tab, TextView title,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btRight = btRight;
    this.tab = tab;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so this overload and the four-argument one
    // produce the same binding when that default is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoseMusicBinding>inflateInternal(inflater, R.layout.activity_chose_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, without parent layout
    // params.
    return ViewDataBinding.<ActivityChoseMusicBinding>inflateInternal(inflater, R.layout.activity_chose_music, null, false, component);
  }

  public static ActivityChoseMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityChoseMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast back to this
    // class.
    return (ActivityChoseMusicBinding)bind(component, view, R.layout.activity_chose_music);
  }
}
