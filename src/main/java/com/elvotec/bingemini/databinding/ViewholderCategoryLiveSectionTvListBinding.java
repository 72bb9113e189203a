/*
 * Gives typed access to the live section layout's RecyclerView and title TextView. Static
 * factories either inflate R.layout.viewholder_category_live_section_tv_list or attach to a view
 * already inflated from it. Inflate overloads end in inflateInternal and bind overloads in
 * ViewDataBinding.bind under that layout id, which leaves the choice of concrete class to the
 * library. Both view fields are final and set only by the constructor.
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
 * Binding for R.layout.viewholder_category_live_section_tv_list: its views with ids, fixed after construction.
 */
public abstract class ViewholderCategoryLiveSectionTvListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView liveSectionRv;

  @NonNull
  public final TextView liveSectionTitleTv;

  /**
   * A subclass calls this with the two views it located and its observable field count.
   */
  public ViewholderCategoryLiveSectionTvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView liveSectionRv,
      TextView liveSectionTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveSectionRv = liveSectionRv;
    this.liveSectionTitleTv = liveSectionTitleTv;
  }

  @NonNull
  public static ViewholderCategoryLiveSectionTvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewholderCategoryLiveSectionTvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, so no parent is used and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewholderCategoryLiveSectionTvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCategoryLiveSectionTvListBinding>inflateInternal(inflater, R.layout.viewholder_category_live_section_tv_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderCategoryLiveSectionTvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ViewholderCategoryLiveSectionTvListBinding>inflateInternal(inflater, R.layout.viewholder_category_live_section_tv_list, null, false, component);
  }

  public static ViewholderCategoryLiveSectionTvListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewholderCategoryLiveSectionTvListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type.
    return (ViewholderCategoryLiveSectionTvListBinding)bind(component, view, R.layout.viewholder_category_live_section_tv_list);
  }
}
