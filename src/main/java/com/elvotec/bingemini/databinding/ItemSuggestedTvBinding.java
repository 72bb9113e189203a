/*
 * Holds the banner image view of R.layout.item_suggested_tv together with the static inflate and
 * bind helpers for that layout. Each helper reaches ViewDataBinding with
 * R.layout.item_suggested_tv and casts the result to this type.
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
 * Binding for R.layout.item_suggested_tv: its views with ids, fixed after construction.
 */
public abstract class ItemSuggestedTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  public ItemSuggestedTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner) {
    // Passes the root and field count to ViewDataBinding before storing the only view reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemSuggestedTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies a null component and lets the four-argument overload inflate; root gives layout
    // parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSuggestedTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the (LayoutInflater, Object) overload, so the view is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSuggestedTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestedTvBinding>inflateInternal(inflater, R.layout.item_suggested_tv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSuggestedTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestedTvBinding>inflateInternal(inflater, R.layout.item_suggested_tv, null, false, component);
  }

  public static ItemSuggestedTvBinding bind(@NonNull View view) {
    // Wraps an existing root of item_suggested_tv; any other view does not match the layout id
    // used for the lookup.
    return bind(view, null);
  }

  @Deprecated
  public static ItemSuggestedTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuggestedTvBinding)bind(component, view, R.layout.item_suggested_tv);
  }
}
