/*
 * Gathers the ten views of R.layout.item_tv_trending_content_for_carousel_view that have ids,
 * including the root RelativeLayout, into final fields. It also offers static helpers to inflate
 * that layout or attach to an existing root of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in the library's bind, each with
 * this layout id, with the result cast to this type. A subclass hands over all the views through
 * the constructor once, and the fields stay fixed after that.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.item_tv_trending_content_for_carousel_view: its views with ids, fixed after construction.
 */
public abstract class ItemTvTrendingContentForCarouselViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final CardView banner1;

  @NonNull
  public final TextView contentGenreTv;

  @NonNull
  public final TextView contentNameTv;

  @NonNull
  public final TextView contentReleaseYearTv;

  @NonNull
  public final TextView contentSeparatorTv;

  @NonNull
  public final ImageView ivSonyLivPlaceholder;

  @NonNull
  public final TextView maturityTv;

  @NonNull
  public final ImageView prime;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view parameters are in alphabetical order of field name, from banner to rootView. A
   * subclass must cast its slots into this exact order, because several neighbours share a type
   * (four TextViews in a row) and a mismatch would not fail at runtime.
   */
  public ItemTvTrendingContentForCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner,
      CardView banner1,
      TextView contentGenreTv,
      TextView contentNameTv,
      TextView contentReleaseYearTv,
      TextView contentSeparatorTv,
      ImageView ivSonyLivPlaceholder,
      TextView maturityTv,
      ImageView prime,
      RelativeLayout rootView) {
    // The library receives the root and field count here; the ten assignments that follow only
    // keep references.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner1 = banner1;
    this.contentGenreTv = contentGenreTv;
    this.contentNameTv = contentNameTv;
    this.contentReleaseYearTv = contentReleaseYearTv;
    this.contentSeparatorTv = contentSeparatorTv;
    this.ivSonyLivPlaceholder = ivSonyLivPlaceholder;
    this.maturityTv = maturityTv;
    this.prime = prime;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemTvTrendingContentForCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with a null component; root supplies layout parameters, and attachToRoot controls
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemTvTrendingContentForCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the Object overload with null, so the layout is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTvTrendingContentForCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The id R.layout.item_tv_trending_content_for_carousel_view selects the layout, and the type
    // argument fixes the return type.
    return ViewDataBinding.<ItemTvTrendingContentForCarouselViewBinding>inflateInternal(inflater, R.layout.item_tv_trending_content_for_carousel_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTvTrendingContentForCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, so the root comes back detached.
    return ViewDataBinding.<ItemTvTrendingContentForCarouselViewBinding>inflateInternal(inflater, R.layout.item_tv_trending_content_for_carousel_view, null, false, component);
  }

  public static ItemTvTrendingContentForCarouselViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemTvTrendingContentForCarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, so only a root of this layout yields an
    // object of this type.
    return (ItemTvTrendingContentForCarouselViewBinding)bind(component, view, R.layout.item_tv_trending_content_for_carousel_view);
  }
}
