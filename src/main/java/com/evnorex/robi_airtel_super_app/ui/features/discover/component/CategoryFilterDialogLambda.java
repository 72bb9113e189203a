/*
 * Composable restart callback that calls CategoryFilterDialog again with the captured list,
 * visibility flag, dismiss callback and listener. Both mode branches make the same call, so mode
 * does not change behavior.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.discover.EventListener;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryFilterDialogLambda implements Function2 {

  public final int mode;

  /**
   * The changed-flags mask from the original call; each restart ORs 1 into it before passing it
   * on.
   */
  public final int changed;

  public final Function0 onDismiss;

  public final EventListener listener;

  public final ImmutableList items;

  public final boolean visible;

  public CategoryFilterDialogLambda(ImmutableList immutableList, boolean visible, Function0 onDismiss, EventListener eventListener, int changed, int mode) {
    this.mode = mode;
    this.items = immutableList;
    this.visible = visible;
    this.onDismiss = onDismiss;
    this.listener = eventListener;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    switch (this.mode) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // OR-ing in 1 before updateChangedFlags sets the lowest bit; for example, a captured 4
        // becomes 5 before the adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CategoryFilterDialogKt.CategoryFilterDialog(this.items, this.visible, this.onDismiss, this.listener, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Same derivation as the mode 0 branch, so both branches hand the dialog identical flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CategoryFilterDialogKt.CategoryFilterDialog(this.items, this.visible, this.onDismiss, this.listener, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
