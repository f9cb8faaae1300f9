/*
 * Abstract holder for the seven id-bearing views of R.layout.item_chose_template, with static
 * factories that either inflate the layout or attach to a view that is already inflated. Each
 * factory without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated overload. That overload calls inflateInternal or bind with the layout id. The
 * binding library then creates the concrete subclass, whose constructor supplies the views through
 * this class's constructor.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.item_chose_template as final fields, assigned once.
 */
public abstract class ItemChoseTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btImport;

  /**
   * btPlay is typed as a LinearLayout, unlike the ImageView btPlay of the other item bindings, so
   * code that treats it as an image will not compile.
   */
  @NonNull
  public final LinearLayout btPlay;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView textPlay;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow field order (btImport, btPlay, head, imgPlay, person, textPlay, title),
   * not the order in which the views appear in the layout.
   */
  protected ItemChoseTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btImport, LinearLayout btPlay, ImageView head, ImageView imgPlay, TextView person,
      TextView textPlay, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btImport = btImport;
    this.btPlay = btPlay;
    this.head = head;
    this.imgPlay = imgPlay;
    this.person = person;
    this.textPlay = textPlay;
    this.title = title;
  }

  @NonNull
  public static ItemChoseTemplateBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemChoseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemChoseTemplateBinding>inflateInternal(inflater, R.layout.item_chose_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ItemChoseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemChoseTemplateBinding>inflateInternal(inflater, R.layout.item_chose_template, null, false, component);
  }

  public static ItemChoseTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ItemChoseTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this for a view already inflated from R.layout.item_chose_template rather than inflating
    // a new one.
    return (ItemChoseTemplateBinding)bind(component, view, R.layout.item_chose_template);
  }
}
