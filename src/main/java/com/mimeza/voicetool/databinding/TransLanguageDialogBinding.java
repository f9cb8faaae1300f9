package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Binding for the trans_language_dialog layout. Only views with an id become fields, and the
 * generated subclass fills them from the inflated tree.
 */
public abstract class TransLanguageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSure;

  @NonNull
  public final RecyclerView rvLanguage;

  protected TransLanguageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSure, RecyclerView rvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.rvLanguage = rvLanguage;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component.
   */
  @NonNull
  public static TransLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.trans_language_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TransLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses R.layout.trans_language_dialog, so the result is always this binding
    // type.
    return ViewDataBinding.<TransLanguageDialogBinding>inflateInternal(inflater, R.layout.trans_language_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TransLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.trans_language_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TransLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent. The caller
    // must add it.
    return ViewDataBinding.<TransLanguageDialogBinding>inflateInternal(inflater, R.layout.trans_language_dialog, null, false, component);
  }

  public static TransLanguageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TransLanguageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a trans_language_dialog layout, or the cast fails.
    return (TransLanguageDialogBinding)bind(component, view, R.layout.trans_language_dialog);
  }
}
