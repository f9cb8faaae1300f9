/*
 * Declares typed handles for the views of R.layout.directory_details_activity and the static
 * factories that produce them. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads in ViewDataBinding.bind, both keyed by that layout id. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The concrete subclass maps the
 * inflated tree and supplies the views through the protected constructor.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.directory_details_activity as final fields, assigned once.
 */
public abstract class DirectoryDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final TextView directoryName;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final TextView menu;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * Arguments arrive in field-name order, so DirectoryDetailsActivityBindingImpl passes slot 4
   * (editQuery) before slot 3 (menu) to match.
   */
  protected DirectoryDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btBack, TextView directoryName, EditText editQuery,
      TextView menu, RecyclerView rvFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.directoryName = directoryName;
    this.editQuery = editQuery;
    this.menu = menu;
    this.rvFile = rvFile;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters for the layout's root element.
   */
  @NonNull
  public static DirectoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DirectoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for the result, typed
    // by the explicit generic argument.
    return ViewDataBinding.<DirectoryDetailsActivityBinding>inflateInternal(inflater, R.layout.directory_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DirectoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static DirectoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root element gets no parent-derived layout parameters.
    return ViewDataBinding.<DirectoryDetailsActivityBinding>inflateInternal(inflater, R.layout.directory_details_activity, null, false, component);
  }

  public static DirectoryDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static DirectoryDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from
    // R.layout.directory_details_activity.
    return (DirectoryDetailsActivityBinding)bind(component, view, R.layout.directory_details_activity);
  }
}
