/*
 * Maps the root and nine views with ids in R.layout.item_tv_trending_content_for_carousel_view
 * into the base binding's ten fields. mapBindings fills a ten-slot array, and the private
 * constructor casts slots 1 to 9 in the base's alphabetical order, then slot 0 for the root. It
 * clears the root's tag and stores the binding on the root. Finally it schedules a pass that has
 * no data to write and only clears the dirty flag.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.item_tv_trending_content_for_carousel_view. The root carries the tag "layout/item_tv_trending_content_for_carousel_view_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class ItemTvTrendingContentForCarouselViewBindingImpl extends ItemTvTrendingContentForCarouselViewBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 9 follow the base constructor's parameter order, so each index here must match
    // the cast at the same position in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.banner_1, 2);
    sViewsWithIds.put(R.id.content_genre_tv, 3);
    sViewsWithIds.put(R.id.content_name_tv, 4);
    sViewsWithIds.put(R.id.content_release_year_tv, 5);
    sViewsWithIds.put(R.id.content_separator_tv, 6);
    sViewsWithIds.put(R.id.iv_sony_liv_placeholder, 7);
    sViewsWithIds.put(R.id.maturityTv, 8);
    sViewsWithIds.put(R.id.prime, 9);
  }

  /**
   * -1 marks every bit dirty until invalidateAll and executeBindings set their own values.
   */
  private long mDirtyFlags = -1;

  public ItemTvTrendingContentForCarouselViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine id slots plus the root in slot 0 give an array of 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemTvTrendingContentForCarouselViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 to 6 are all TextViews. Swapping two of them here would not fail the casts but would
    // put the wrong view in a field.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (CardView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (ImageView) bindings[7],
        (TextView) bindings[8],
        (ImageView) bindings[9],
        (RelativeLayout) bindings[0]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0 and asks the library to schedule executeBindings.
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
      // Read under the lock that invalidateAll and executeBindings also take.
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
      // Nothing is copied into the views; the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
