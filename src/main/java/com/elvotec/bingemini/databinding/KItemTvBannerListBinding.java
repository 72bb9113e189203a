/*
 * Exposes the TV banner list layout's bannerView, typed as plain View. Static factories either
 * inflate R.layout.k_item_tv_banner_list or attach to a view already inflated from it. Each path
 * ends in inflateInternal or ViewDataBinding.bind with that layout id, and the library chooses the
 * concrete class.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.k_item_tv_banner_list: its views with ids, fixed after construction.
 */
public abstract class KItemTvBannerListBinding extends ViewDataBinding {
  @NonNull
  public final View bannerView;

  /**
   * A subclass passes in the view it located; the final field keeps it for the binding's lifetime.
   */
  public KItemTvBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  @NonNull
  public static KItemTvBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null binding component goes on to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static KItemTvBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload, so the root is null and the view is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static KItemTvBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KItemTvBannerListBinding>inflateInternal(inflater, R.layout.k_item_tv_banner_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KItemTvBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<KItemTvBannerListBinding>inflateInternal(inflater, R.layout.k_item_tv_banner_list, null, false, component);
  }

  public static KItemTvBannerListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static KItemTvBannerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete class comes from this layout id, so the view must come from this layout.
    return (KItemTvBannerListBinding)bind(component, view, R.layout.k_item_tv_banner_list);
  }
}
