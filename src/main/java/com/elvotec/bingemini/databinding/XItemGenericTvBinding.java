/*
 * Gives typed access to the generic TV item layout's two ImageViews, banner and prime, and to its
 * RelativeLayout. Static factories either inflate R.layout.x_item_generic_tv or attach to a view
 * already inflated from it. Inflate overloads end in inflateInternal and bind overloads in
 * ViewDataBinding.bind with that id, and the library chooses the concrete class.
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
 * Binding for R.layout.x_item_generic_tv: its views with ids, fixed after construction.
 */
public abstract class XItemGenericTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  /**
   * The implementing class passes the root view, slot 0 of its bindings array, into this field.
   */
  @NonNull
  public final RelativeLayout itemMovieRelativeLayout;

  @NonNull
  public final ImageView prime;

  /**
   * Takes the views in the order banner, root layout, prime; because both ImageViews share a type,
   * swapping them would compile but misassign them.
   */
  public XItemGenericTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner,
      RelativeLayout itemMovieRelativeLayout,
      ImageView prime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.itemMovieRelativeLayout = itemMovieRelativeLayout;
    this.prime = prime;
  }

  @NonNull
  public static XItemGenericTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Sends a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static XItemGenericTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument overload: the view gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static XItemGenericTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XItemGenericTvBinding>inflateInternal(inflater, R.layout.x_item_generic_tv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static XItemGenericTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XItemGenericTvBinding>inflateInternal(inflater, R.layout.x_item_generic_tv, null, false, component);
  }

  public static XItemGenericTvBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static XItemGenericTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from this layout, since the class is chosen by its id.
    return (XItemGenericTvBinding)bind(component, view, R.layout.x_item_generic_tv);
  }
}
