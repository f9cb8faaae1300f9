/*
 * Declares the typed handle for R.layout.activity_qq, whose six views include a GifImageView from
 * the pl.droidsonroids.gif library and a support-library RecyclerView. The protected constructor
 * receives those views positionally from a subclass. The static methods either inflate the layout
 * or bind an existing view, and each non-deprecated one supplies
 * DataBindingUtil.getDefaultComponent() before delegating. Callers reach the views only through
 * the public final fields.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the id-bearing views of R.layout.activity_qq as final fields, assigned once.
 */
public abstract class ActivityQqBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  /**
   * Declared as GifImageView, so the view in the layout under this id must be of that class or a
   * subclass, or the subclass's cast will fail.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final TextView number;

  /**
   * The RecyclerView is handed over with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView rvOutFile;

  @NonNull
  public final LinearLayout scanLoading;

  @NonNull
  public final TextView scanShow;

  /**
   * Parameters are in field-name order. The caller must map each slot to the matching position,
   * because two TextView parameters (number and scanShow) can be swapped without a compile error.
   */
  protected ActivityQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, GifImageView gifView, TextView number, RecyclerView rvOutFile,
      LinearLayout scanLoading, TextView scanShow) {
    // 0 is what the subclass passes for the count of locally observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.gifView = gifView;
    this.number = number;
    this.rvOutFile = rvOutFile;
    this.scanLoading = scanLoading;
    this.scanShow = scanShow;
  }

  @NonNull
  public static ActivityQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. The overload it forwards to declares that parameter
    // @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityQqBinding>inflateInternal(inflater, R.layout.activity_qq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQqBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the no-parent overload, which passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root's layout parameters from the XML are not resolved
    // against a container.
    return ViewDataBinding.<ActivityQqBinding>inflateInternal(inflater, R.layout.activity_qq, null, false, component);
  }

  public static ActivityQqBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityQqBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the layout id R.layout.activity_qq, and the result is cast to this abstract
    // type.
    return (ActivityQqBinding)bind(component, view, R.layout.activity_qq);
  }
}
