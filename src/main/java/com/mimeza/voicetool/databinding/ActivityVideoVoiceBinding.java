package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.activity_video_voice as final fields, assigned once.
 */
public abstract class ActivityVideoVoiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btnStart;

  protected ActivityVideoVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, TextView btnStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btnStart = btnStart;
  }

  @NonNull
  public static ActivityVideoVoiceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityVideoVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoVoiceBinding>inflateInternal(inflater, R.layout.activity_video_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoVoiceBinding>inflateInternal(inflater, R.layout.activity_video_voice, null, false, component);
  }

  public static ActivityVideoVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityVideoVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoVoiceBinding)bind(component, view, R.layout.activity_video_voice);
  }
}
