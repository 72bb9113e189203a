/*
 * Gives typed access to the carousel item layout's RecyclerView and title TextView. Static
 * factories either inflate that layout or attach to a view already inflated from it. Each inflate
 * overload ends in inflateInternal and each bind overload in ViewDataBinding.bind, both keyed by
 * this layout's id, so the data binding library picks the concrete subclass from the layout. The
 * constructor sets the view fields once.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.item_tv_trending_content_list_for_carousel_view: its views with ids, fixed after construction.
 */
public abstract class ItemTvTrendingContentListForCarouselViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carouselRv;

  @NonNull
  public final TextView carouselTitleTv;

  /**
   * A subclass calls this after locating both views; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  public ItemTvTrendingContentListForCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carouselRv,
      TextView carouselTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselRv = carouselRv;
    this.carouselTitleTv = carouselTitleTv;
  }

  @NonNull
  public static ItemTvTrendingContentListForCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null binding component down to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemTvTrendingContentListForCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument component overload, so the view gets no parent, is not attached
    // and has a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTvTrendingContentListForCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTvTrendingContentListForCarouselViewBinding>inflateInternal(inflater, R.layout.item_tv_trending_content_list_for_carousel_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTvTrendingContentListForCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemTvTrendingContentListForCarouselViewBinding>inflateInternal(inflater, R.layout.item_tv_trending_content_list_for_carousel_view, null, false, component);
  }

  public static ItemTvTrendingContentListForCarouselViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemTvTrendingContentListForCarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from the layout id, so the view must come from this layout;
    // the cast holds because that id maps to a subclass of this type.
    return (ItemTvTrendingContentListForCarouselViewBinding)bind(component, view, R.layout.item_tv_trending_content_list_for_carousel_view);
  }
}
