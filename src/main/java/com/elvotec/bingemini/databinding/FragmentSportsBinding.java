/*
 * Exposes the sports fragment's single RecyclerView to calling code. The static inflate methods
 * create the layout, and the bind methods wrap an already inflated view; both return this abstract
 * type, whose field a subclass such as FragmentSportsBindingImpl fills through the constructor.
 * The non-deprecated overloads all pass a null component on to the deprecated ones.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.fragment_sports: its views with ids, fixed after construction.
 */
public abstract class FragmentSportsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewParent;

  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass passes 0 because it
   * observes nothing.
   */
  public FragmentSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewParent = recyclerViewParent;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null component, so this overload ends in the deprecated four-argument variant.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the view is inflated with no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sports under the given parent and returns the binding for
    // its root, cast to this type.
    return ViewDataBinding.<FragmentSportsBinding>inflateInternal(inflater, R.layout.fragment_sports, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsBinding>inflateInternal(inflater, R.layout.fragment_sports, null, false, component);
  }

  public static FragmentSportsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in has to be the root of
    // fragment_sports.
    return (FragmentSportsBinding)bind(component, view, R.layout.fragment_sports);
  }
}
