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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the six id-bearing views of R.layout.activity_success_voice as final fields, assigned once.
 */
public abstract class ActivitySuccessVoiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final ImageView openMusic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showTV;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView time;

  /**
   * Views come in field order, not layout order.
   */
  protected ActivitySuccessVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, ImageView openMusic, ProgressBar progressBar, TextView showTV,
      TextView start, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.openMusic = openMusic;
    this.progressBar = progressBar;
    this.showTV = showTV;
    this.start = start;
    this.time = time;
  }

  @NonNull
  public static ActivitySuccessVoiceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySuccessVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessVoiceBinding>inflateInternal(inflater, R.layout.activity_success_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivitySuccessVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessVoiceBinding>inflateInternal(inflater, R.layout.activity_success_voice, null, false, component);
  }

  public static ActivitySuccessVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivitySuccessVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuccessVoiceBinding)bind(component, view, R.layout.activity_success_voice);
  }
}
