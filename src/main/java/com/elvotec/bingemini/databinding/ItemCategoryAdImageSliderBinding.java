/*
 * Exposes the ad slider item's single ImageView to calling code. The same type also serves as a
 * nested binding inside the TV player screen's binding, which calls bind on an existing view. The
 * inflate overloads create the layout afresh, and every non-deprecated overload forwards with a
 * null component.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.item_category_ad_image_slider: its views with ids, fixed after construction.
 */
public abstract class ItemCategoryAdImageSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIv;

  /**
   * The subclass passes the ImageView from slot 1 here, and the field stays fixed afterwards.
   */
  public ItemCategoryAdImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIv = adIv;
  }

  @NonNull
  public static ItemCategoryAdImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with a null component to the deprecated four-argument variant.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemCategoryAdImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the (LayoutInflater, Object)
    // overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryAdImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryAdImageSliderBinding>inflateInternal(inflater, R.layout.item_category_ad_image_slider, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryAdImageSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryAdImageSliderBinding>inflateInternal(inflater, R.layout.item_category_ad_image_slider, null, false, component);
  }

  /**
   * This is the call the TV player binding makes on its ad_layout view.
   */
  public static ItemCategoryAdImageSliderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemCategoryAdImageSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // item_category_ad_image_slider.
    return (ItemCategoryAdImageSliderBinding)bind(component, view, R.layout.item_category_ad_image_slider);
  }
}
