/*
 * Wraps the activity_more_products layout, whose bound views are one RecyclerView and one toolbar
 * view. Static factories either inflate the layout or bind a view tree that already exists. Each
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_more_products, passing null for any component or root the caller leaves out.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.bingemini.R;

public abstract class ActivityMoreProductsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentItemRv;

  /**
   * Held as a plain View, so any toolbar-specific call needs a cast.
   */
  @NonNull
  public final View toolbarLayout;

  /**
   * The base class receives the component, root and _localFieldCount; the two views are then
   * stored without null checks.
   */
  public ActivityMoreProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentItemRv, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentItemRv = contentItemRv;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMoreProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater, null) resolves to the (LayoutInflater, Object) overload. That overload
    // inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreProductsBinding>inflateInternal(inflater, R.layout.activity_more_products, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreProductsBinding>inflateInternal(inflater, R.layout.activity_more_products, null, false, component);
  }

  public static ActivityMoreProductsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMoreProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument ViewDataBinding.bind, and its result is cast to
    // this type.
    return (ActivityMoreProductsBinding)bind(component, view, R.layout.activity_more_products);
  }
}
