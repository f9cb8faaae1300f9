/*
 * Declares typed references to the eleven views of the text-to-voice screen's layout and the
 * static factories that produce a binding for R.layout.activity_text_voice. The three-argument and
 * one-argument inflate calls, and the one-argument bind, look up DataBindingUtil's default
 * component and forward to their overloads that take a component. Those overloads call
 * inflateInternal or ViewDataBinding.bind with this layout id. The concrete subclass fills every
 * field through the single protected constructor.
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
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the eleven id-bearing views of R.layout.activity_text_voice as final fields, assigned once.
 */
public abstract class ActivityTextVoiceBinding extends ViewDataBinding {
  /**
   * The back control is a RelativeLayout rather than a button, so click handling is attached to
   * the layout itself.
   */
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView btBgMusic;

  @NonNull
  public final TextView btConvert;

  @NonNull
  public final TextView btSellText;

  @NonNull
  public final TextView btVoiceSpeed;

  /**
   * Declared as EditText, so callers can read and edit its content without a cast.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView hostHead;

  @NonNull
  public final TextView hostName;

  /**
   * A LinearLayout with its own id. The hostHead and hostName fields are separate references and
   * are not reached through this one.
   */
  @NonNull
  public final LinearLayout hostNode;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView title;

  /**
   * Views come in field order, not layout order.
   */
  protected ActivityTextVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, TextView btBgMusic, TextView btConvert, TextView btSellText,
      TextView btVoiceSpeed, EditText editText, ImageView hostHead, TextView hostName,
      LinearLayout hostNode, TextView textCount, TextView title) {
    // Passes _localFieldCount straight to ViewDataBinding; the subclass supplies 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btBgMusic = btBgMusic;
    this.btConvert = btConvert;
    this.btSellText = btSellText;
    this.btVoiceSpeed = btVoiceSpeed;
    this.editText = editText;
    this.hostHead = hostHead;
    this.hostName = hostName;
    this.hostNode = hostNode;
    this.textCount = textCount;
    this.title = title;
  }

  @NonNull
  public static ActivityTextVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityTextVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for that layout, cast
    // to this type.
    return ViewDataBinding.<ActivityTextVoiceBinding>inflateInternal(inflater, R.layout.activity_text_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the two-argument overload below is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityTextVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root is returned unattached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityTextVoiceBinding>inflateInternal(inflater, R.layout.activity_text_voice, null, false, component);
  }

  public static ActivityTextVoiceBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_text_voice layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityTextVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityTextVoiceBinding depends on the layout id passed alongside the view.
    return (ActivityTextVoiceBinding)bind(component, view, R.layout.activity_text_voice);
  }
}
