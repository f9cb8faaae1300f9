/*
 * Exposes the id-bearing views of show_file_activity as public final fields, typed as TextViews,
 * ImageViews, LinearLayouts, an EditText, a SeekBar and an AudioWaveView from the
 * com.shuyu.waveview library. Static inflate and bind overloads pass this layout id to
 * ViewDataBinding, whose runtime builds the concrete subclass. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated ones. The subclass
 * then calls the protected constructor with the views in alphabetical field order, and callers
 * read the fields directly.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mimeza.voicetool.R;
import com.shuyu.waveview.AudioWaveView;

/**
 * Holds the id-bearing views of R.layout.show_file_activity as final fields, assigned once.
 */
public abstract class ShowFileActivityBinding extends ViewDataBinding {
  /**
   * The widget type is fixed by this declaration and by the cast in the subclass, so changing the
   * view class in the layout means changing both.
   */
  @NonNull
  public final AudioWaveView audioWave;

  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView copy;

  /**
   * curTime and curTime2 are separate views with separate ids; updating one does not update the
   * other.
   */
  @NonNull
  public final TextView curTime;

  @NonNull
  public final TextView curTime2;

  @NonNull
  public final TextView cut;

  @NonNull
  public final TextView endTime;

  /**
   * etShow is an EditText, so its text can be changed by the user as well as by code.
   */
  @NonNull
  public final EditText etShow;

  @NonNull
  public final TextView modifyTile;

  /**
   * noText is a LinearLayout container, kept apart from the noTextImage and noTextView fields.
   */
  @NonNull
  public final LinearLayout noText;

  @NonNull
  public final ImageView noTextImage;

  @NonNull
  public final TextView noTextView;

  /**
   * This is a SeekBar, so the user can drag it, and a SeekBar listener reports those changes.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView seekBack;

  @NonNull
  public final TextView seekTo;

  /**
   * setSpeed is a LinearLayout, while speed is a separate TextView.
   */
  @NonNull
  public final LinearLayout setSpeed;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trans;

  @NonNull
  public final TextView transText;

  @NonNull
  public final LinearLayout transView;

  @NonNull
  public final TextView voiceType;

  /**
   * The 25 view parameters arrive by position; the subclass shown passes audioWave from
   * bindings[17] first. Reordering parameters of the same type here would still compile but would
   * assign the wrong views.
   */
  protected ShowFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioWaveView audioWave, RelativeLayout btBack, ImageView btnStart, TextView close,
      TextView copy, TextView curTime, TextView curTime2, TextView cut, TextView endTime,
      EditText etShow, TextView modifyTile, LinearLayout noText, ImageView noTextImage,
      TextView noTextView, SeekBar progressBar, TextView seekBack, TextView seekTo,
      LinearLayout setSpeed, TextView share, TextView speed, TextView title, TextView trans,
      TextView transText, LinearLayout transView, TextView voiceType) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, after super has recorded the root and the
    // component.
    this.audioWave = audioWave;
    this.btBack = btBack;
    this.btnStart = btnStart;
    this.close = close;
    this.copy = copy;
    this.curTime = curTime;
    this.curTime2 = curTime2;
    this.cut = cut;
    this.endTime = endTime;
    this.etShow = etShow;
    this.modifyTile = modifyTile;
    this.noText = noText;
    this.noTextImage = noTextImage;
    this.noTextView = noTextView;
    this.progressBar = progressBar;
    this.seekBack = seekBack;
    this.seekTo = seekTo;
    this.setSpeed = setSpeed;
    this.share = share;
    this.speed = speed;
    this.title = title;
    this.trans = trans;
    this.transText = transText;
    this.transView = transView;
    this.voiceType = voiceType;
  }

  @NonNull
  public static ShowFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one, and the four-argument overload
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ShowFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing show_file_activity's id makes the runtime build the matching binding class, so the
    // result has this type.
    return ViewDataBinding.<ShowFileActivityBinding>inflateInternal(inflater, R.layout.show_file_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ShowFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ShowFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root view is returned unattached and gets no
    // parent-based layout parameters.
    return ViewDataBinding.<ShowFileActivityBinding>inflateInternal(inflater, R.layout.show_file_activity, null, false, component);
  }

  public static ShowFileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ShowFileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from show_file_activity, because the runtime reads its layout tag and
    // chooses the binding class from this layout id.
    return (ShowFileActivityBinding)bind(component, view, R.layout.show_file_activity);
  }
}
