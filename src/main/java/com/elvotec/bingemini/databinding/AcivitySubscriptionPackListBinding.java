/*
 * Exposes the views of the acivity_subscription_pack_list layout as typed final fields, and offers
 * static factories that either inflate that layout or wrap a view tree that already exists. Every
 * factory ends in one of two base-class calls, ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, both with the same layout id. The shorter overloads only fill in null for
 * the component and, where it is missing, the root. The constructor assigns each field once, so
 * callers read every view reference from the one object a factory returns.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.bingemini.R;

public abstract class AcivitySubscriptionPackListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bingePackRv;

  @NonNull
  public final TextView bingePackTv;

  @NonNull
  public final RecyclerView bundlePackRv;

  @NonNull
  public final TextView bundlePackTv;

  /**
   * Typed only as View, like planTypeBgView and toolbarLayout, so any widget-specific call on it
   * needs a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView enjoyTV;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView noPackMsgTV;

  @NonNull
  public final TextView packTypeTv;

  @NonNull
  public final ConstraintLayout parentContent;

  @NonNull
  public final View planTypeBgView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView selectItemTv;

  @NonNull
  public final View toolbarLayout;

  public AcivitySubscriptionPackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bingePackRv, TextView bingePackTv,
      RecyclerView bundlePackRv, TextView bundlePackTv, View emptyView, TextView enjoyTV,
      Guideline guideline1, TextView noPackMsgTV, TextView packTypeTv,
      ConstraintLayout parentContent, View planTypeBgView, ProgressBar progress,
      TextView selectItemTv, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bingePackRv = bingePackRv;
    this.bingePackTv = bingePackTv;
    this.bundlePackRv = bundlePackRv;
    this.bundlePackTv = bundlePackTv;
    this.emptyView = emptyView;
    this.enjoyTV = enjoyTV;
    this.guideline1 = guideline1;
    this.noPackMsgTV = noPackMsgTV;
    this.packTypeTv = packTypeTv;
    this.parentContent = parentContent;
    this.planTypeBgView = planTypeBgView;
    this.progress = progress;
    this.selectItemTv = selectItemTv;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static AcivitySubscriptionPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null component makes this resolve to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AcivitySubscriptionPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal matches only the (LayoutInflater, Object) overload. The layout is therefore
    // inflated with no parent, attachToRoot false and no component, and the top view's layout
    // params are not resolved against any parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AcivitySubscriptionPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcivitySubscriptionPackListBinding>inflateInternal(inflater, R.layout.acivity_subscription_pack_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcivitySubscriptionPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcivitySubscriptionPackListBinding>inflateInternal(inflater, R.layout.acivity_subscription_pack_list, null, false, component);
  }

  public static AcivitySubscriptionPackListBinding bind(@NonNull View view) {
    // The null literal selects bind(View, Object), so both bind paths end in the same base-class
    // lookup.
    return bind(view, null);
  }

  @Deprecated
  public static AcivitySubscriptionPackListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Three arguments resolve to the inherited ViewDataBinding.bind, and its result is cast to
    // this type.
    return (AcivitySubscriptionPackListBinding)bind(component, view, R.layout.acivity_subscription_pack_list);
  }
}
