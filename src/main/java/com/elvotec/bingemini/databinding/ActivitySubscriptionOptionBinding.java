/*
 * Exposes the activity_subscription_option layout as twenty-six final view fields. The layout
 * holds a package RecyclerView, a buy button, two radio buttons each with its own
 * ConstraintLayout, terms and empty-state texts, a NestedScrollView and a progress bar. Static
 * inflate overloads build the view tree through ViewDataBinding.inflateInternal, and bind
 * overloads wrap an existing tree through ViewDataBinding.bind, both keyed by
 * R.layout.activity_subscription_option. Shorter overloads forward with null for the component
 * and, when absent, for the root, so every creation path meets in those two base-class calls.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.bingemini.R;

public abstract class ActivitySubscriptionOptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activePackage;

  @NonNull
  public final Button buyPlanBtn;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final ConstraintLayout currentPlanLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextDiv;

  /**
   * Typed only as View, like toolbarLayout, so widget-specific calls need a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final Guideline gdMB;

  @NonNull
  public final Guideline gdPW;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView mblText;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout parentContent;

  @NonNull
  public final ProgressBar progress;

  /**
   * radioMobile and radioSsl are held as separate RadioButton fields, each beside its own
   * ConstraintLayout field. The binding defines no grouping between them.
   */
  @NonNull
  public final ConstraintLayout radioBtnMobileBalanceLayout;

  @NonNull
  public final ConstraintLayout radioBtnSslLayout;

  @NonNull
  public final RadioButton radioMobile;

  @NonNull
  public final RadioButton radioSsl;

  @NonNull
  public final TextView selectPaymentTypeTV;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView titleMP;

  @NonNull
  public final TextView titlePR;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final LinearLayout typeLinearLayout;

  /**
   * After the three base arguments, the twenty-six views follow in alphabetical order of field
   * name. For example, radioBtnMobileBalanceLayout and radioBtnSslLayout come before radioMobile,
   * because 'B' sorts before 'M'. Keep this order when matching arguments to fields, since several
   * adjacent parameters share a type.
   */
  public ActivitySubscriptionOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activePackage, Button buyPlanBtn, TextView currentPlan,
      ConstraintLayout currentPlanLayout, TextView emptyText, TextView emptyTextDiv, View emptyView,
      Guideline gdMB, Guideline gdPW, Guideline guideline2, Guideline guideline3, TextView mblText,
      TextView moreTv, NestedScrollView nestedScrollView, ConstraintLayout parentContent,
      ProgressBar progress, ConstraintLayout radioBtnMobileBalanceLayout,
      ConstraintLayout radioBtnSslLayout, RadioButton radioMobile, RadioButton radioSsl,
      TextView selectPaymentTypeTV, TextView termsText, TextView titleMP, TextView titlePR,
      View toolbarLayout, LinearLayout typeLinearLayout) {
    // The base class takes the component, root and _localFieldCount before any field is set. The
    // views are then stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activePackage = activePackage;
    this.buyPlanBtn = buyPlanBtn;
    this.currentPlan = currentPlan;
    this.currentPlanLayout = currentPlanLayout;
    this.emptyText = emptyText;
    this.emptyTextDiv = emptyTextDiv;
    this.emptyView = emptyView;
    this.gdMB = gdMB;
    this.gdPW = gdPW;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.mblText = mblText;
    this.moreTv = moreTv;
    this.nestedScrollView = nestedScrollView;
    this.parentContent = parentContent;
    this.progress = progress;
    this.radioBtnMobileBalanceLayout = radioBtnMobileBalanceLayout;
    this.radioBtnSslLayout = radioBtnSslLayout;
    this.radioMobile = radioMobile;
    this.radioSsl = radioSsl;
    this.selectPaymentTypeTV = selectPaymentTypeTV;
    this.termsText = termsText;
    this.titleMP = titleMP;
    this.titlePR = titlePR;
    this.toolbarLayout = toolbarLayout;
    this.typeLinearLayout = typeLinearLayout;
  }

  @NonNull
  public static ActivitySubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal resolves to the (LayoutInflater, Object) overload, so the layout is
    // inflated with no parent, attachToRoot false and no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, the new tree joins root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<ActivitySubscriptionOptionBinding>inflateInternal(inflater, R.layout.activity_subscription_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionOptionBinding>inflateInternal(inflater, R.layout.activity_subscription_option, null, false, component);
  }

  public static ActivitySubscriptionOptionBinding bind(@NonNull View view) {
    // The null literal selects bind(View, Object), so this path and the deprecated one share the
    // same lookup.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySubscriptionOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Three arguments resolve to the inherited ViewDataBinding.bind, and its result is cast to
    // this type.
    return (ActivitySubscriptionOptionBinding)bind(component, view, R.layout.activity_subscription_option);
  }
}
