/*
 * Exposes one category content item's views: two banners, a title text, a second image and a
 * RelativeLayout field. The static inflate methods create item_category_content, and the bind
 * methods wrap an existing view. Both return this abstract type, and its final fields are set only
 * through the constructor.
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
 * Binding for R.layout.item_category_content: its views with ids, fixed after construction.
 */
public abstract class ItemCategoryContentBinding extends ViewDataBinding {
  /**
   * banner is an ImageView and banner1 a CardView, so the two differ in type as well as in id.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final CardView banner1;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final ImageView prime;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * The five views are assigned in parameter order, so a subclass has to pass them in exactly this
   * order.
   */
  public ItemCategoryContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner,
      CardView banner1,
      TextView movieName,
      ImageView prime,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner1 = banner1;
    this.movieName = movieName;
    this.prime = prime;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with a null component to the deprecated four-argument variant.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_category_content and returns its binding, cast to this type.
    return ViewDataBinding.<ItemCategoryContentBinding>inflateInternal(inflater, R.layout.item_category_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument variant, with the parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<ItemCategoryContentBinding>inflateInternal(inflater, R.layout.item_category_content, null, false, component);
  }

  public static ItemCategoryContentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemCategoryContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view passed in has to be the root of item_category_content.
    return (ItemCategoryContentBinding)bind(component, view, R.layout.item_category_content);
  }
}
