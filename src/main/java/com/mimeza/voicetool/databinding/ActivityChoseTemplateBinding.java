/*
 * Gives typed, final references to the three identified views of the activity_chose_template
 * layout: a back button RelativeLayout, a RecyclerView and a title TextView. Instances are
 * obtained by inflating the layout through an inflate overload or by wrapping an existing root
 * with bind. Overloads without a component pass the DataBindingUtil default to their sibling,
 * which hands the layout id to the ViewDataBinding base, so every path converges on the same base
 * call.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

public abstract class ActivityChoseTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Protected so that only a subclass creates it, passing the views it located in this parameter
   * order; _localFieldCount goes to the base class as the number of observed fields.
   */
  protected ActivityChoseTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btBack, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ActivityChoseTemplateBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityChoseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityChoseTemplateBinding>inflateInternal(inflater, R.layout.activity_chose_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityChoseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChoseTemplateBinding>inflateInternal(inflater, R.layout.activity_chose_template, null, false, component);
  }

  public static ActivityChoseTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityChoseTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the base bind back to this type.
    return (ActivityChoseTemplateBinding)bind(component, view, R.layout.activity_chose_template);
  }
}
