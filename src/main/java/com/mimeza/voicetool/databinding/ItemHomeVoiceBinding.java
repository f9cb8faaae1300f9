package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.item_home_voice as final fields, assigned once.
 */
public abstract class ItemHomeVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  protected ItemHomeVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView more, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.more = more;
    this.title = title;
  }

  @NonNull
  public static ItemHomeVoiceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemHomeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeVoiceBinding>inflateInternal(inflater, R.layout.item_home_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ItemHomeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeVoiceBinding>inflateInternal(inflater, R.layout.item_home_voice, null, false, component);
  }

  public static ItemHomeVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ItemHomeVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeVoiceBinding)bind(component, view, R.layout.item_home_voice);
  }
}
