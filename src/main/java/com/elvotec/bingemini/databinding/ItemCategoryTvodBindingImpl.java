/*
 * Binds R.layout.item_category_tvod, where only the image view tvodIV has an id. mapBindings fills
 * a two-slot array, and the root's slot is used only to clear its tag. The dirty flag then goes
 * from -1 to 1 and then to 0, and no view is ever written to.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.item_category_tvod. The root carries the tag "layout/item_category_tvod_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class ItemCategoryTvodBindingImpl extends ItemCategoryTvodBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tvodIV goes in slot 1 because slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvodIV, 1);
  }

  private long mDirtyFlags = -1;

  public ItemCategoryTvodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 for the root and index 1 for tvodIV.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemCategoryTvodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slot 1 reaches the base. Slot 0 is read just to clear its tag, because the base class
    // has no field for this layout's root.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The first pass scheduled here only sets mDirtyFlags back to 0, after which
    // hasPendingBindings returns false.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
