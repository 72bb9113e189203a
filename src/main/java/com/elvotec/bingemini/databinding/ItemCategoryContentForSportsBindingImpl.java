/*
 * Maps the six views of R.layout.item_category_content_for_sports into
 * ItemCategoryContentForSportsBinding and keeps a dirty flag, though nothing is bound.
 * Construction walks the root once through mapBindings and passes the slots to the base
 * constructor in its parameter order, with the root in slot 0 going last. It then schedules a pass
 * that only clears the flag.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.item_category_content_for_sports. The root carries the tag "layout/item_category_content_for_sports_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class ItemCategoryContentForSportsBindingImpl extends ItemCategoryContentForSportsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These numbers are the bindings[] indices used in the private constructor: banner 1, banner_1
    // 2, iv_sony_liv_placeholder 3, live_iv 4, prime 5; changing one here without changing its
    // cast would put the wrong view in a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.banner_1, 2);
    sViewsWithIds.put(R.id.iv_sony_liv_placeholder, 3);
    sViewsWithIds.put(R.id.live_iv, 4);
    sViewsWithIds.put(R.id.prime, 5);
  }

  /**
   * -1 sets all bits, so hasPendingBindings reports true from the moment the object exists.
   */
  private long mDirtyFlags = -1;

  public ItemCategoryContentForSportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Highest slot 5 plus one gives the array size of 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCategoryContentForSportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (CardView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (RelativeLayout) bindings[0]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks bit 0 and asks the library for a rebind, so hasPendingBindings stays true until that
    // pass has run.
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
    // Resetting to 0 is the whole pass, because setVariable and onFieldChange both return false
    // and there is no data to write into the views.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
