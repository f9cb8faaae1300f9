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
import android.widget.TextView;

import com.mimeza.voicetool.R;
import com.shuyu.waveview.AudioWaveView;

/**
 * Holds the five id-bearing views of R.layout.activity_smarter_recorder as final fields, assigned
 * once.
 */
public abstract class ActivitySmarterRecorderBinding extends ViewDataBinding {
  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView playText;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView save;

  /**
   * Views come in field order, not layout order.
   */
  protected ActivitySmarterRecorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AudioWaveView audioWave, RelativeLayout btBack, TextView playText,
      ImageView record, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioWave = audioWave;
    this.btBack = btBack;
    this.playText = playText;
    this.record = record;
    this.save = save;
  }

  @NonNull
  public static ActivitySmarterRecorderBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySmarterRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmarterRecorderBinding>inflateInternal(inflater, R.layout.activity_smarter_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmarterRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivitySmarterRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmarterRecorderBinding>inflateInternal(inflater, R.layout.activity_smarter_recorder, null, false, component);
  }

  public static ActivitySmarterRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivitySmarterRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmarterRecorderBinding)bind(component, view, R.layout.activity_smarter_recorder);
  }
}
