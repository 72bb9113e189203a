/*
 * Locates the sports category views once at construction and hands them to the abstract binding.
 * It then keeps a dirty flag that never leads to a view change. mapBindings fills four slots as
 * the static table gives: the root at 0, then R.id.moreTextView, R.id.movieType and
 * R.id.recyclerView at 1 to 3. invalidateAll schedules executeBindings through requestRebind, and
 * executeBindings only resets mDirtyFlags because nothing can be set or observed.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.x_viewholder_generic_category_sports. The root carries the tag "layout/x_viewholder_generic_category_sports_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class XViewholderGenericCategorySportsBindingImpl extends XViewholderGenericCategorySportsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.moreTextView, 1);
    sViewsWithIds.put(R.id.movieType, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  /**
   * -1 sets every bit, so the binding is pending from the start.
   */
  private long mDirtyFlags = -1;

  public XViewholderGenericCategorySportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root slot plus three table slots; the highest slot, 3, must stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private XViewholderGenericCategorySportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so that later lookups on the view find it.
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
