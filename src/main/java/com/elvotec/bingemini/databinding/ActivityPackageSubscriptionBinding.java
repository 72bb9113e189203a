/*
 * Binds the activity_package_subscription layout. Its ten views, among them a pack-list
 * RecyclerView, an empty placeholder image and the title texts, become final fields that the
 * constructor sets once. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_package_subscription. The short forms only supply null for the component and,
 * when absent, the root.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.bingemini.R;

public abstract class ActivityPackageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activePackLayout;

  @NonNull
  public final ConstraintLayout clSubscriptionPageTitle;

  /**
   * Typed only as View, unlike activePackLayout, which is a ConstraintLayout, so layout-specific
   * calls on it need a cast.
   */
  @NonNull
  public final View incActivePackLayout;

  @NonNull
  public final ImageView ivEmptyPlaceHolder;

  /**
   * Declared as a TextView, as is ivSubscriptionTitleHeader, while ivSubscriptionTitleLogo and
   * ivEmptyPlaceHolder are ImageViews. Rely on the declared types when calling methods.
   */
  @NonNull
  public final TextView ivSubscriptionTitleDesc;

  @NonNull
  public final TextView ivSubscriptionTitleHeader;

  @NonNull
  public final ImageView ivSubscriptionTitleLogo;

  @NonNull
  public final RecyclerView packListRv;

  @NonNull
  public final ConstraintLayout subscriptionMainCl;

  @NonNull
  public final View toolbarLayout;

  /**
   * View arguments come in alphabetical order of field name, after the component, root and
   * _localFieldCount that go to the base class. Each is stored without a null check.
   */
  public ActivityPackageSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activePackLayout,
      ConstraintLayout clSubscriptionPageTitle, View incActivePackLayout,
      ImageView ivEmptyPlaceHolder, TextView ivSubscriptionTitleDesc,
      TextView ivSubscriptionTitleHeader, ImageView ivSubscriptionTitleLogo,
      RecyclerView packListRv, ConstraintLayout subscriptionMainCl, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activePackLayout = activePackLayout;
    this.clSubscriptionPageTitle = clSubscriptionPageTitle;
    this.incActivePackLayout = incActivePackLayout;
    this.ivEmptyPlaceHolder = ivEmptyPlaceHolder;
    this.ivSubscriptionTitleDesc = ivSubscriptionTitleDesc;
    this.ivSubscriptionTitleHeader = ivSubscriptionTitleHeader;
    this.ivSubscriptionTitleLogo = ivSubscriptionTitleLogo;
    this.packListRv = packListRv;
    this.subscriptionMainCl = subscriptionMainCl;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal resolves to the (LayoutInflater, Object) overload: no parent, no
    // attachment, no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, the inflated tree is added to root only when attachToRoot is
    // true and root is non-null.
    return ViewDataBinding.<ActivityPackageSubscriptionBinding>inflateInternal(inflater, R.layout.activity_package_subscription, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageSubscriptionBinding>inflateInternal(inflater, R.layout.activity_package_subscription, null, false, component);
  }

  public static ActivityPackageSubscriptionBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPackageSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the inherited ViewDataBinding.bind for this layout id, then casts the result.
    return (ActivityPackageSubscriptionBinding)bind(component, view, R.layout.activity_package_subscription);
  }
}
