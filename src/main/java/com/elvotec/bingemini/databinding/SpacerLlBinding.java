/*
 * Binds the spacer layout, which exposes no views with ids, so the type carries only the root held
 * by ViewDataBinding. Its static factories either inflate R.layout.spacer_ll through
 * inflateInternal or attach to an existing view through ViewDataBinding.bind. The library chooses
 * the concrete class.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.spacer_ll: its views with ids, fixed after construction.
 */
public abstract class SpacerLlBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout has no id-bearing views to expose.
   */
  public SpacerLlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SpacerLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes a null binding component along.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SpacerLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SpacerLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpacerLlBinding>inflateInternal(inflater, R.layout.spacer_ll, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpacerLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SpacerLlBinding>inflateInternal(inflater, R.layout.spacer_ll, null, false, component);
  }

  public static SpacerLlBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SpacerLlBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the class by this layout id, so the view must come from the spacer layout.
    return (SpacerLlBinding)bind(component, view, R.layout.spacer_ll);
  }
}
