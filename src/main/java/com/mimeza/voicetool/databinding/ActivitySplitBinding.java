/*
 * Declares the typed view references for the split screen's layout and the static entry points
 * that create or attach a binding for it. Each inflate overload supplies the default component
 * when none is given and ends in inflateInternal with R.layout.activity_split. Each bind overload
 * ends in ViewDataBinding.bind with the same layout id and casts the result to this abstract type.
 * The subclass constructor sets the fields once, and nothing here reassigns them.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.weight.AudioEditView;

/**
 * Holds the id-bearing views of R.layout.activity_split as final fields, assigned once.
 */
public abstract class ActivitySplitBinding extends ViewDataBinding {
  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final ImageView playVoice;

  @NonNull
  public final SeekBar seekBarVoice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIndexTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Receives the views in alphabetical field order, while the subclass pulls them from
   * layout-ordered slots, so the two argument lists must stay in step. _localFieldCount reaches
   * ViewDataBinding unchanged.
   */
  protected ActivitySplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioEditView audioEditView, RelativeLayout btBack, TextView btn1, TextView btn2,
      ImageView playVoice, SeekBar seekBarVoice, TextView title, TextView tvEndTime,
      TextView tvIndexTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioEditView = audioEditView;
    this.btBack = btBack;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.playVoice = playVoice;
    this.seekBarVoice = seekBarVoice;
    this.title = title;
    this.tvEndTime = tvEndTime;
    this.tvIndexTime = tvIndexTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component from DataBindingUtil at each call, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySplitBinding>inflateInternal(inflater, R.layout.activity_split, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<ActivitySplitBinding>inflateInternal(inflater, R.layout.activity_split, null, false, component);
  }

  public static ActivitySplitBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_split layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivitySplitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed selects an ActivitySplitBinding subclass.
    return (ActivitySplitBinding)bind(component, view, R.layout.activity_split);
  }
}
