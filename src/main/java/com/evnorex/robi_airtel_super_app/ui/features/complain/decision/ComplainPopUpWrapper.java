/*
 * Adapts pop-up composables into a function of Composer and Integer. Each composable takes a
 * visibility flag, a message, a one-argument confirm callback and a dismiss callback. $$id chooses
 * the pop-up: 0 is the complaint completed decision pop-up, 1 the experience pop-up, and 2 or any
 * other id the issue-not-resolved pop-up. Each branch forwards the stored values unchanged, along
 * with fresh change flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup.ExperiencePopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.not_resolved.IssueNotResolvedYetPopUpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComplainPopUpWrapper implements Function2 {
  /**
   * Only 0, 1 and 2 have their own cases. Case 2 and the default call the same composable with the
   * same arguments, so ids 2, 3 and -1 behave identically.
   */
  public final int $$id;

  public final boolean isVisible;

  public final String message;

  public final Function1 onConfirm;

  public final Function0 onDismiss;

  public final int changed;

  public ComplainPopUpWrapper(boolean isVisible, String message, Function1 onConfirm,
      Function0 onDismiss, int changed, int $$id) {
    this.$$id = $$id;
    this.isVisible = isVisible;
    this.message = message;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    switch($$id) {
      case 0: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // For a stored flag value of 4, the value handed to updateChangedFlags is 5.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComplainCompletedDecisionPopUpKt.ComplainCompletedDecisionPopUp(isVisible, message, onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // These locals shadow the fields with the same values, so this branch passes exactly what
        // the other branches pass.
        Function1 onConfirm = this.onConfirm;
        Function0 onDismiss = this.onDismiss;
        ExperiencePopUpKt.ExperiencePopUp(isVisible, message, onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        IssueNotResolvedYetPopUpKt.IssueNotResolvedYetPopUp(isVisible, message, onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        IssueNotResolvedYetPopUpKt.IssueNotResolvedYetPopUp(isVisible, message, onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
    }
  }
}
