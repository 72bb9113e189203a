/*
 * Gives typed access to the sports category layout's two TextViews, moreTextView and movieType,
 * and to its RecyclerView. Static factories either inflate
 * R.layout.x_viewholder_generic_category_sports or attach to a view already inflated from it.
 * Inflate overloads end in inflateInternal and bind overloads in ViewDataBinding.bind under that
 * id, and the library picks the concrete class. All three fields are final and set once.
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
 * Binding for R.layout.x_viewholder_generic_category_sports: its views with ids, fixed after construction.
 */
public abstract class XViewholderGenericCategorySportsBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final TextView movieType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The argument order is moreTextView, then movieType; both are TextViews, so a swap compiles but
   * misassigns them.
   */
  public XViewholderGenericCategorySportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreTextView,
      TextView movieType,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreTextView = moreTextView;
    this.movieType = movieType;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static XViewholderGenericCategorySportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static XViewholderGenericCategorySportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the view gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static XViewholderGenericCategorySportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XViewholderGenericCategorySportsBinding>inflateInternal(inflater, R.layout.x_viewholder_generic_category_sports, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static XViewholderGenericCategorySportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<XViewholderGenericCategorySportsBinding>inflateInternal(inflater, R.layout.x_viewholder_generic_category_sports, null, false, component);
  }

  public static XViewholderGenericCategorySportsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static XViewholderGenericCategorySportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type.
    return (XViewholderGenericCategorySportsBinding)bind(component, view, R.layout.x_viewholder_generic_category_sports);
  }
}
