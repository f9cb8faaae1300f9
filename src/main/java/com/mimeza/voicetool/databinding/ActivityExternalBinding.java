/*
 * Gives typed, final references to the twenty identified views of the activity_external layout.
 * They include a back button, an EditText named editQuery, a RecyclerView rvFile, two
 * GifImageViews, four LinearLayouts tab1 to tab4, four plain Views tabBg1 to tabBg4, and TextViews
 * such as wxNumber, qqNumber, systemNumber and otherNum. Every inflate overload without a
 * component supplies the DataBindingUtil default and forwards to its sibling, which passes the
 * layout id to the ViewDataBinding base. bind wraps a root that is already inflated. Each
 * reference is set once in the constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityExternalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btBack;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final TextView fileInput;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final GifImageView loading;

  @NonNull
  public final TextView otherNum;

  @NonNull
  public final TextView qqNumber;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final LinearLayout scanLoading;

  @NonNull
  public final TextView scanShow;

  @NonNull
  public final TextView systemNumber;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final View tabBg1;

  @NonNull
  public final View tabBg2;

  @NonNull
  public final View tabBg3;

  @NonNull
  public final View tabBg4;

  @NonNull
  public final TextView wxNumber;

  /**
   * The twenty views arrive in the same alphabetical order as the fields. A subclass must keep
   * that order, since neighbouring parameters share types: tab1 to tab4 are all LinearLayout and
   * would still compile if swapped.
   */
  protected ActivityExternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btBack, EditText editQuery, TextView fileInput, GifImageView gifView,
      GifImageView loading, TextView otherNum, TextView qqNumber, RecyclerView rvFile,
      LinearLayout scanLoading, TextView scanShow, TextView systemNumber, LinearLayout tab1,
      LinearLayout tab2, LinearLayout tab3, LinearLayout tab4, View tabBg1, View tabBg2, View tabBg3,
      View tabBg4, TextView wxNumber) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.editQuery = editQuery;
    this.fileInput = fileInput;
    this.gifView = gifView;
    this.loading = loading;
    this.otherNum = otherNum;
    this.qqNumber = qqNumber;
    this.rvFile = rvFile;
    this.scanLoading = scanLoading;
    this.scanShow = scanShow;
    this.systemNumber = systemNumber;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabBg1 = tabBg1;
    this.tabBg2 = tabBg2;
    this.tabBg3 = tabBg3;
    this.tabBg4 = tabBg4;
    this.wxNumber = wxNumber;
  }

  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalBinding>inflateInternal(inflater, R.layout.activity_external, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  @NonNull
  public static ActivityExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the tree detached, without parent layout params.
    return ViewDataBinding.<ActivityExternalBinding>inflateInternal(inflater, R.layout.activity_external, null, false, component);
  }

  public static ActivityExternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * DataBindingUtil passes in the default component for you.
   */
  @Deprecated
  public static ActivityExternalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the base bind back to this type.
    return (ActivityExternalBinding)bind(component, view, R.layout.activity_external);
  }
}
