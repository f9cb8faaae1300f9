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
 * Holds the nine id-bearing views of R.layout.tool_fragment as final fields, assigned once.
 */
public abstract class ToolFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tool1;

  @NonNull
  public final TextView tool2;

  @NonNull
  public final TextView tool3;

  @NonNull
  public final TextView tool4;

  @NonNull
  public final TextView tool5;

  @NonNull
  public final TextView tool6;

  @NonNull
  public final TextView tool7;

  @NonNull
  public final TextView tool8;

  @NonNull
  public final TextView tool9;

  /**
   * Views come in field order, not layout order.
   */
  protected ToolFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tool1, TextView tool2, TextView tool3, TextView tool4, TextView tool5,
      TextView tool6, TextView tool7, TextView tool8, TextView tool9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tool1 = tool1;
    this.tool2 = tool2;
    this.tool3 = tool3;
    this.tool4 = tool4;
    this.tool5 = tool5;
    this.tool6 = tool6;
    this.tool7 = tool7;
    this.tool8 = tool8;
    this.tool9 = tool9;
  }

  @NonNull
  public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBinding>inflateInternal(inflater, R.layout.tool_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ToolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBinding>inflateInternal(inflater, R.layout.tool_fragment, null, false, component);
  }

  public static ToolFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ToolFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentBinding)bind(component, view, R.layout.tool_fragment);
  }
}
