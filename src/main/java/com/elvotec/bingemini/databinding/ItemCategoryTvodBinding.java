/*
 * Holds the one view with an id in R.layout.item_category_tvod, tvodIV, and the static inflate and
 * bind helpers for that layout. All of the helpers reach ViewDataBinding with the layout id
 * R.layout.item_category_tvod and cast what comes back to this type.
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
 * Binding for R.layout.item_category_tvod: its views with ids, fixed after construction.
 */
public abstract class ItemCategoryTvodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvodIV;

  public ItemCategoryTvodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvodIV) {
    // The count is passed through to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvodIV = tvodIV;
  }

  @NonNull
  public static ItemCategoryTvodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null component is passed on to the deprecated four-argument form, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemCategoryTvodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTvodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryTvodBinding>inflateInternal(inflater, R.layout.item_category_tvod, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTvodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryTvodBinding>inflateInternal(inflater, R.layout.item_category_tvod, null, false, component);
  }

  public static ItemCategoryTvodBinding bind(@NonNull View view) {
    // Only a view inflated from item_category_tvod can be bound here, because the lookup is keyed
    // by that layout id.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCategoryTvodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryTvodBinding)bind(component, view, R.layout.item_category_tvod);
  }
}
