/*
 * Locates the banner view at construction and gives it to the abstract binding. With no variables,
 * the dirty-flag cycle is bookkeeping only. mapBindings fills slot 0 with the root and slot 1 with
 * R.id.banner_view. invalidateAll calls requestRebind, and the executeBindings pass that follows
 * just resets mDirtyFlags to 0.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.k_item_tv_banner_list. The root carries the tag "layout/k_item_tv_banner_list_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class KItemTvBannerListBindingImpl extends KItemTvBannerListBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_view, 1);
  }

  private long mDirtyFlags = -1;

  public KItemTvBannerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size, 2, must exceed the highest slot in sViewsWithIds, which is 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private KItemTvBannerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so that later lookups on the view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero from construction until executeBindings clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
