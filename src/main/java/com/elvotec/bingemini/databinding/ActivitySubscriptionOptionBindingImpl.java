/*
 * Gathers the subscription option screen into a 26-slot array: the active-package list, the buy
 * button, payment radio buttons and their layouts, texts, guidelines, a scroll view and a progress
 * bar. Each slot is passed to the superclass constructor with the cast its field needs. After
 * setup, invalidateAll, hasPendingBindings and executeBindings only set, read and clear one shared
 * dirty flag under the instance lock, because the layout declares nothing to rebind.
 */
package com.elvotec.bingemini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvotec.bingemini.R;

/**
 * Binds R.layout.activity_subscription_option. The root carries the tag "layout/activity_subscription_option_0" (index 0); each view with
 * an id gets the index it is put under below. The layout has no variables, so there is nothing to
 * rebind.
 */
public class ActivitySubscriptionOptionBindingImpl extends ActivitySubscriptionOptionBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.active_package, 1);
    sViewsWithIds.put(R.id.buy_plan_btn, 2);
    sViewsWithIds.put(R.id.current_plan, 3);
    sViewsWithIds.put(R.id.current_plan_layout, 4);
    sViewsWithIds.put(R.id.empty_text, 5);
    sViewsWithIds.put(R.id.empty_text_div, 6);
    sViewsWithIds.put(R.id.empty_view, 7);
    // The guidelines have ids too, so they take slots 8 to 11 and reach the superclass as
    // Guideline fields, like the visible views.
    sViewsWithIds.put(R.id.gdMB, 8);
    sViewsWithIds.put(R.id.gdPW, 9);
    sViewsWithIds.put(R.id.guideline2, 10);
    sViewsWithIds.put(R.id.guideline3, 11);
    sViewsWithIds.put(R.id.mbl_text, 12);
    sViewsWithIds.put(R.id.more_tv, 13);
    sViewsWithIds.put(R.id.nestedScrollView, 14);
    sViewsWithIds.put(R.id.progress, 15);
    sViewsWithIds.put(R.id.radio_btn_mobile_balance_layout, 16);
    sViewsWithIds.put(R.id.radio_btn_ssl_layout, 17);
    sViewsWithIds.put(R.id.radio_mobile, 18);
    sViewsWithIds.put(R.id.radio_ssl, 19);
    sViewsWithIds.put(R.id.select_payment_type_t_v, 20);
    sViewsWithIds.put(R.id.terms_text, 21);
    sViewsWithIds.put(R.id.title_m_p, 22);
    sViewsWithIds.put(R.id.title_p_r, 23);
    sViewsWithIds.put(R.id.toolbar_layout, 24);
    sViewsWithIds.put(R.id.type_linear_layout, 25);
  }

  private long mDirtyFlags = -1;

  public ActivitySubscriptionOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: 25 ids plus the root. The highest index in the table, 25, has to stay below this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivitySubscriptionOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters. The root from slot 0 goes in fifteenth place,
    // between the NestedScrollView from slot 14 and the ProgressBar from slot 15. Moving any
    // argument would pass a view to the wrong field or fail its cast.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (Button) bindings[2],
        (TextView) bindings[3],
        (ConstraintLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (View) bindings[7],
        (Guideline) bindings[8],
        (Guideline) bindings[9],
        (Guideline) bindings[10],
        (Guideline) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (NestedScrollView) bindings[14],
        (ConstraintLayout) bindings[0],
        (ProgressBar) bindings[15],
        (ConstraintLayout) bindings[16],
        (ConstraintLayout) bindings[17],
        (RadioButton) bindings[18],
        (RadioButton) bindings[19],
        (TextView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22],
        (TextView) bindings[23],
        (View) bindings[24],
        (LinearLayout) bindings[25]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the root tag is set, so the rebind it schedules belongs to a fully registered
    // binding.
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
    // Resetting to 0 is the whole rebind, because no expression in this layout writes to a view.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
