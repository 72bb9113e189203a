/*
 * Collects the package subscription screen's title area, active-pack views, placeholder image and
 * pack list into a 10-slot array. It casts each slot to the type its superclass field expects.
 * After construction, it only tracks whether a rebind is pending, through mDirtyFlags guarded by
 * the instance lock. It has no variables or observed fields to copy into the views.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.activity_package_subscription. The root carries the tag "layout/activity_package_subscription_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class ActivityPackageSubscriptionBindingImpl extends ActivityPackageSubscriptionBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.active_pack_layout, 1);
    sViewsWithIds.put(R.id.cl_subscription_page_title, 2);
    // Slot 3 reaches the superclass as a plain View with no binding of its own, and sIncludes is
    // null, so nothing inside it is bound here.
    sViewsWithIds.put(R.id.inc_active_pack_layout, 3);
    sViewsWithIds.put(R.id.iv_empty_place_holder, 4);
    sViewsWithIds.put(R.id.iv_subscription_title_desc, 5);
    sViewsWithIds.put(R.id.iv_subscription_title_header, 6);
    sViewsWithIds.put(R.id.iv_subscription_title_logo, 7);
    sViewsWithIds.put(R.id.packListRv, 8);
    sViewsWithIds.put(R.id.toolbar_layout, 9);
  }

  private long mDirtyFlags = -1;

  public ActivityPackageSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: nine ids from the table plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityPackageSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three ConstraintLayouts come from slots 1, 2 and 0. The root is cast like the other views,
    // so a root of any other type fails here with ClassCastException.
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[2],
        (View) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (ImageView) bindings[7],
        (RecyclerView) bindings[8],
        (ConstraintLayout) bindings[0],
        (View) bindings[9]);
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
      // Any nonzero value counts as pending: -1 before the constructor finishes, 1 after
      // invalidateAll, and 0 only once executeBindings has run.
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
