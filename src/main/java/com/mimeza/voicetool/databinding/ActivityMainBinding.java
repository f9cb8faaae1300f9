/*
 * Declares the typed handle for R.layout.activity_main: nine final view fields set by a protected
 * constructor, plus static factories that either inflate that layout or bind a view that is
 * already inflated. Each non-deprecated factory fills in DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload that takes the component as Object. Those overloads call into
 * ViewDataBinding. The class is abstract, so the object they return is always a subclass instance.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;

/**
 * Holds the id-bearing views of R.layout.activity_main as final fields, assigned once.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Frame container in the layout. The class does nothing with it beyond holding the reference.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageButton tab1;

  /**
   * The tab fields come in LinearLayout/ImageButton pairs that share a number, tabN with tabNNode.
   */
  @NonNull
  public final LinearLayout tab1Node;

  @NonNull
  public final ImageButton tab2;

  @NonNull
  public final LinearLayout tab2Node;

  @NonNull
  public final ImageButton tab3;

  @NonNull
  public final LinearLayout tab3Node;

  @NonNull
  public final ImageButton tab5;

  @NonNull
  public final LinearLayout tab5Node;

  /**
   * Views are matched purely by position. Swapping two LinearLayout or two ImageButton arguments
   * at a call site would still compile but would bind the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, ImageButton tab1, LinearLayout tab1Node, ImageButton tab2,
      LinearLayout tab2Node, ImageButton tab3, LinearLayout tab3Node, ImageButton tab5,
      LinearLayout tab5Node) {
    // The subclass passes 0 for _localFieldCount because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tab1 = tab1;
    this.tab1Node = tab1Node;
    this.tab2 = tab2;
    this.tab2Node = tab2Node;
    this.tab3 = tab3;
    this.tab3Node = tab3Node;
    this.tab5 = tab5;
    this.tab5Node = tab5Node;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload keeps the caller's root and attach choice and only supplies the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the
    // inflated view is not added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so no parent-derived layout parameters are applied to the
    // returned root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Supplies the default component, the same as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.activity_main, so view should be the root of that layout.
    // The result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
