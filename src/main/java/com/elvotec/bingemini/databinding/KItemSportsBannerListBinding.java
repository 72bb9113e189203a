/*
 * Exposes the sports banner list layout's single id-bearing view, bannerView, typed only as View.
 * Static factories either inflate the layout or attach to an existing view from it. Inflate
 * overloads end in inflateInternal and bind overloads in ViewDataBinding.bind, both keyed by
 * R.layout.k_item_sports_banner_list.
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
 * Binding for R.layout.k_item_sports_banner_list: its views with ids, fixed after construction.
 */
public abstract class KItemSportsBannerListBinding extends ViewDataBinding {
  @NonNull
  public final View bannerView;

  /**
   * A subclass supplies the banner view it located; the final field keeps it for the life of the
   * binding.
   */
  public KItemSportsBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  @NonNull
  public static KItemSportsBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static KItemSportsBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static KItemSportsBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KItemSportsBannerListBinding>inflateInternal(inflater, R.layout.k_item_sports_banner_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KItemSportsBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<KItemSportsBannerListBinding>inflateInternal(inflater, R.layout.k_item_sports_banner_list, null, false, component);
  }

  public static KItemSportsBannerListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static KItemSportsBannerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the class from this layout id, so the view must have been inflated from
    // this layout.
    return (KItemSportsBannerListBinding)bind(component, view, R.layout.k_item_sports_banner_list);
  }
}
