/*
 * Exposes the views of R.layout.activity_chose_host: a RelativeLayout btBack, a RecyclerView, six
 * RelativeLayouts tab1 to tab6 and six TextViews t1 to t6. Static factories either inflate the
 * layout or bind an existing root. Factories without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, and the subclass then passes the mapped views into the protected
 * constructor.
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

/**
 * Holds the fourteen id-bearing views of R.layout.activity_chose_host as final fields, assigned
 * once.
 */
public abstract class ActivityChoseHostBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * t1 to t6 are filled from odd slots 3 to 13, and tab1 to tab6 from even slots 2 to 12. Each
   * tabN therefore has a slot one below that of tN.
   */
  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  /**
   * Typed as RelativeLayout, so the subclass cast of slots 2, 4 and so on up to 12 fails if the
   * layout changes those views to another type.
   */
  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final RelativeLayout tab4;

  @NonNull
  public final RelativeLayout tab5;

  @NonNull
  public final RelativeLayout tab6;

  /**
   * Views come in field order, not layout order.
   */
  protected ActivityChoseHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, RecyclerView recyclerView, TextView t1, TextView t2, TextView t3,
      TextView t4, TextView t5, TextView t6, RelativeLayout tab1, RelativeLayout tab2,
      RelativeLayout tab3, RelativeLayout tab4, RelativeLayout tab5, RelativeLayout tab6) {
    // The subclass passes 0 because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.recyclerView = recyclerView;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
  }

  @NonNull
  public static ActivityChoseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityChoseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoseHostBinding>inflateInternal(inflater, R.layout.activity_chose_host, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoseHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityChoseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChoseHostBinding>inflateInternal(inflater, R.layout.activity_chose_host, null, false, component);
  }

  public static ActivityChoseHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityChoseHostBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to the concrete type.
    return (ActivityChoseHostBinding)bind(component, view, R.layout.activity_chose_host);
  }
}
