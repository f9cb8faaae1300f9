/*
 * Gives typed access to the text-to-voice dialog's views: two SeekBars and four TextViews, held as
 * public final fields that the concrete subclass fills once from its constructor. Static factories
 * either inflate R.layout.text_to_voice_dialog anew through ViewDataBinding.inflateInternal, or
 * wrap an already inflated root through bind. The short overloads only add DataBindingUtil's
 * default component and delegate.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the six id-bearing views of R.layout.text_to_voice_dialog as final fields, assigned once.
 */
public abstract class TextToVoiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final SeekBar seekBarVoice;

  @NonNull
  public final SeekBar seekBarVoiceSpeed;

  @NonNull
  public final TextView speedSeek;

  @NonNull
  public final TextView voiceSeek;

  /**
   * The order here is btSure, cancel, seekBarVoice, seekBarVoiceSpeed, speedSeek, voiceSeek. The
   * subclass passes slots 6, 5, 2, 4, 3 and 1 in that order.
   */
  protected TextToVoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSure, TextView cancel, SeekBar seekBarVoice, SeekBar seekBarVoiceSpeed,
      TextView speedSeek, TextView voiceSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.cancel = cancel;
    this.seekBarVoice = seekBarVoice;
    this.seekBarVoiceSpeed = seekBarVoiceSpeed;
    this.speedSeek = speedSeek;
    this.voiceSeek = voiceSeek;
  }

  @NonNull
  public static TextToVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TextToVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false and a non-null root,
    // root is still used to build the layout parameters.
    return ViewDataBinding.<TextToVoiceDialogBinding>inflateInternal(inflater, R.layout.text_to_voice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TextToVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static TextToVoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<TextToVoiceDialogBinding>inflateInternal(inflater, R.layout.text_to_voice_dialog, null, false, component);
  }

  public static TextToVoiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static TextToVoiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for text_to_voice_dialog from view. The cast holds only when
    // view is that layout's root.
    return (TextToVoiceDialogBinding)bind(component, view, R.layout.text_to_voice_dialog);
  }
}
