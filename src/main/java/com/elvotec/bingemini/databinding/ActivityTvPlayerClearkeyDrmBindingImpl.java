/*
 * Gathers the TV player screen's views into a 15-slot array: two PlayerViews, a chip group inside
 * a horizontal scroller, a channel list, status and title texts, a toolbar and a progress bar. It
 * passes them to the superclass, and one slot becomes a nested binding instead of a plain view.
 * After that, the class only tracks whether a rebind is pending, through a dirty flag that
 * invalidateAll, hasPendingBindings and executeBindings share under the instance lock.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.activity_tv_player_clearkey_drm. The root carries the tag "layout/activity_tv_player_clearkey_drm_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class ActivityTvPlayerClearkeyDrmBindingImpl extends ActivityTvPlayerClearkeyDrmBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ad_layout's slot is the only one that is wrapped rather than cast; see the constructor.
    sViewsWithIds.put(R.id.ad_layout, 1);
    sViewsWithIds.put(R.id.chipsgroup, 2);
    sViewsWithIds.put(R.id.chlist, 3);
    sViewsWithIds.put(R.id.current_program, 4);
    sViewsWithIds.put(R.id.detailLayout, 5);
    sViewsWithIds.put(R.id.hori, 6);
    sViewsWithIds.put(R.id.live, 7);
    sViewsWithIds.put(R.id.player_view, 8);
    sViewsWithIds.put(R.id.player_view_1, 9);
    sViewsWithIds.put(R.id.progressBar, 10);
    sViewsWithIds.put(R.id.recyler_view, 11);
    sViewsWithIds.put(R.id.status, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.tvToolbar, 14);
  }

  private long mDirtyFlags = -1;

  public ActivityTvPlayerClearkeyDrmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: 14 ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityTvPlayerClearkeyDrmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root RelativeLayout comes first here. Slot 1 is not cast but passed to
    // ItemCategoryAdImageSliderBinding.bind, so the ad view's own binding, with its adIv, is built
    // while this one is constructed. That view must therefore come from the
    // item_category_ad_image_slider layout.
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[0],
        ItemCategoryAdImageSliderBinding.bind((View) bindings[1]),
        (ChipGroup) bindings[2],
        (ImageView) bindings[3],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[5],
        (HorizontalScrollView) bindings[6],
        (ImageView) bindings[7],
        (PlayerView) bindings[8],
        (PlayerView) bindings[9],
        (ProgressBar) bindings[10],
        (RecyclerView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (Toolbar) bindings[14]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings, which only clears the flag.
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
    // No variable id is recognised, so any setVariable call returns false.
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
