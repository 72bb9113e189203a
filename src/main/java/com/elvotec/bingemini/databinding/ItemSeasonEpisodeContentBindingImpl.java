/*
 * Maps the root ConstraintLayout and seven views with ids in R.layout.item_season_episode_content
 * into the base binding's fields. Construction sizes the array at eight, casts each slot in the
 * base constructor's alphabetical parameter order, clears the root's tag and schedules a pass.
 * That pass has nothing to write and only resets the dirty flag.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.item_season_episode_content. The root carries the tag "layout/item_season_episode_content_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class ItemSeasonEpisodeContentBindingImpl extends ItemSeasonEpisodeContentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indices 1 to 7 follow the id names in alphabetical order; the root in slot 0 maps to
    // rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentImage, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.playImage, 3);
    sViewsWithIds.put(R.id.primeIV, 4);
    sViewsWithIds.put(R.id.progressBar1, 5);
    sViewsWithIds.put(R.id.ratingTv, 6);
    sViewsWithIds.put(R.id.timeText, 7);
  }

  /**
   * Begins fully dirty (-1) until the first executeBindings resets it.
   */
  private long mDirtyFlags = -1;

  public ItemSeasonEpisodeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven id slots plus the root's slot 0 give 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSeasonEpisodeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is passed seventh because rootLayout falls between ratingTv (slot 6) and
    // timeText (slot 7) in the base constructor's order.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ProgressBar) bindings[5],
        (TextView) bindings[6],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues the first rebind; until it runs, hasPendingBindings returns true.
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
    // Taken under the same lock as hasPendingBindings and invalidateAll, so a thread checking the
    // flag sees this reset once it has happened.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
