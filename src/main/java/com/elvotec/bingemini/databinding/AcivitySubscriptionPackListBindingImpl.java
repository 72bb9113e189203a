/*
 * Walks the inflated subscription pack list tree into a 14-slot array with mapBindings, using the
 * id table below, then casts each slot into the matching superclass field. After construction, the
 * class only keeps the rebind cycle going. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock, so a rebind request and its execution on different
 * threads see one consistent flag.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.acivity_subscription_pack_list. The root carries the tag "layout/acivity_subscription_pack_list_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class AcivitySubscriptionPackListBindingImpl extends AcivitySubscriptionPackListBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bingePackRv, 1);
    sViewsWithIds.put(R.id.bingePackTv, 2);
    sViewsWithIds.put(R.id.bundlePackRv, 3);
    sViewsWithIds.put(R.id.bundlePackTv, 4);
    sViewsWithIds.put(R.id.emptyView, 5);
    sViewsWithIds.put(R.id.enjoyTV, 6);
    sViewsWithIds.put(R.id.guideline1, 7);
    sViewsWithIds.put(R.id.noPackMsgTV, 8);
    sViewsWithIds.put(R.id.packTypeTv, 9);
    sViewsWithIds.put(R.id.planTypeBgView, 10);
    sViewsWithIds.put(R.id.progress, 11);
    sViewsWithIds.put(R.id.selectItemTv, 12);
    sViewsWithIds.put(R.id.toolbar_layout, 13);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction until the first
   * executeBindings; invalidateAll then sets it to the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public AcivitySubscriptionPackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is one slot per id in the table plus slot 0 for the root; an id added to the layout needs
    // its own table entry, a larger count and an argument in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AcivitySubscriptionPackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order, so the root
    // from slot 0 sits between slots 9 and 10. The 0 is the number of observed local fields, which
    // is why onFieldChange always returns false.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3],
        (TextView) bindings[4],
        (View) bindings[5],
        (TextView) bindings[6],
        (Guideline) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (ConstraintLayout) bindings[0],
        (View) bindings[10],
        (ProgressBar) bindings[11],
        (TextView) bindings[12],
        (View) bindings[13]);
    ((View) bindings[0]).setTag(null);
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
    // No variable id is accepted here, so every setVariable call returns false and leaves the
    // binding unchanged.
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
