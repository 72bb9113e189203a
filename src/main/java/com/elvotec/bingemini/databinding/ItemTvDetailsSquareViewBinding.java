/*
 * Declares the banner, prime and root views of R.layout.item_tv_details_square_view and the static
 * helpers that inflate that layout or bind an existing root of it. All of these helpers hand
 * R.layout.item_tv_details_square_view to ViewDataBinding and cast the binding returned. The three
 * fields are set once by the constructor from views a subclass supplies.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.item_tv_details_square_view: its views with ids, fixed after construction.
 */
public abstract class ItemTvDetailsSquareViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView prime;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Parameter order is banner, prime, rootView, and a subclass must pass its casts in that order.
   */
  public ItemTvDetailsSquareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner,
      ImageView prime,
      RelativeLayout rootView) {
    // The root and local field count go to ViewDataBinding first, before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.prime = prime;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemTvDetailsSquareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses a null component and delegates; with attachToRoot true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemTvDetailsSquareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload and inflates without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTvDetailsSquareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this class directly.
    return ViewDataBinding.<ItemTvDetailsSquareViewBinding>inflateInternal(inflater, R.layout.item_tv_details_square_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTvDetailsSquareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTvDetailsSquareViewBinding>inflateInternal(inflater, R.layout.item_tv_details_square_view, null, false, component);
  }

  public static ItemTvDetailsSquareViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemTvDetailsSquareViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_tv_details_square_view, since the library finds the
    // binding class by that id.
    return (ItemTvDetailsSquareViewBinding)bind(component, view, R.layout.item_tv_details_square_view);
  }
}
