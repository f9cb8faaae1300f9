package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the two id-bearing views of R.layout.dialog_chose_music as final fields, assigned once.
 */
public abstract class DialogChoseMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView btRet;

  @NonNull
  public final LinearLayout content;

  /**
   * Views come in field order, not layout order.
   */
  protected DialogChoseMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btRet, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRet = btRet;
    this.content = content;
  }

  @NonNull
  public static DialogChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChoseMusicBinding>inflateInternal(inflater, R.layout.dialog_chose_music, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static DialogChoseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChoseMusicBinding>inflateInternal(inflater, R.layout.dialog_chose_music, null, false, component);
  }

  public static DialogChoseMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static DialogChoseMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChoseMusicBinding)bind(component, view, R.layout.dialog_chose_music);
  }
}
