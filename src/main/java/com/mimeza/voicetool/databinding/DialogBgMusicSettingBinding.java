/*
 * Gives callers typed access to the sixteen views of dialog_bg_music_setting and creates bindings
 * for that layout. The inflate overloads all reach inflateInternal with
 * R.layout.dialog_bg_music_setting, and the bind overloads reach ViewDataBinding.bind with the
 * same id. Overloads without a component pass DataBindingUtil's default one. The concrete subclass
 * hands the views to the constructor, which stores each in a final field.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the sixteen id-bearing views of R.layout.dialog_bg_music_setting as final fields, assigned
 * once.
 */
public abstract class DialogBgMusicSettingBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of their ids, btAdd1 through voiceSeek, and the
   * constructor takes them in that same order.
   */
  @NonNull
  public final TextView btAdd1;

  @NonNull
  public final TextView btAdd2;

  /**
   * One of two LinearLayout fields, along with useNode. Apart from seekBarVoice and switchOpen,
   * the rest are TextViews.
   */
  @NonNull
  public final LinearLayout btChangeNode;

  @NonNull
  public final TextView btDec1;

  @NonNull
  public final TextView btDec2;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delay1Text1;

  @NonNull
  public final TextView delay1Text2;

  @NonNull
  public final TextView delay2Text1;

  @NonNull
  public final TextView delay2Text2;

  @NonNull
  public final TextView musicName;

  /**
   * The only SeekBar; its range and listener are not set in this class.
   */
  @NonNull
  public final SeekBar seekBarVoice;

  /**
   * A platform Switch, not a support-library one.
   */
  @NonNull
  public final Switch switchOpen;

  @NonNull
  public final LinearLayout useNode;

  @NonNull
  public final TextView voiceSeek;

  /**
   * Views come in field order, not layout order.
   */
  protected DialogBgMusicSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btAdd1, TextView btAdd2, LinearLayout btChangeNode, TextView btDec1, TextView btDec2,
      TextView btSure, TextView cancel, TextView delay1Text1, TextView delay1Text2,
      TextView delay2Text1, TextView delay2Text2, TextView musicName, SeekBar seekBarVoice,
      Switch switchOpen, LinearLayout useNode, TextView voiceSeek) {
    // The local field count goes to the base before any view is stored; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd1 = btAdd1;
    this.btAdd2 = btAdd2;
    this.btChangeNode = btChangeNode;
    this.btDec1 = btDec1;
    this.btDec2 = btDec2;
    this.btSure = btSure;
    this.cancel = cancel;
    this.delay1Text1 = delay1Text1;
    this.delay1Text2 = delay1Text2;
    this.delay2Text1 = delay2Text1;
    this.delay2Text2 = delay2Text2;
    this.musicName = musicName;
    this.seekBarVoice = seekBarVoice;
    this.switchOpen = switchOpen;
    this.useNode = useNode;
    this.voiceSeek = voiceSeek;
  }

  @NonNull
  public static DialogBgMusicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static DialogBgMusicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogBgMusicSettingBinding>inflateInternal(inflater, R.layout.dialog_bg_music_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBgMusicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static DialogBgMusicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the content gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<DialogBgMusicSettingBinding>inflateInternal(inflater, R.layout.dialog_bg_music_setting, null, false, component);
  }

  public static DialogBgMusicSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static DialogBgMusicSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBgMusicSettingBinding)bind(component, view, R.layout.dialog_bg_music_setting);
  }
}
