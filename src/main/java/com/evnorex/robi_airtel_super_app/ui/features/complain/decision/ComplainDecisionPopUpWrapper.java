/*
 * Adapts composables that take a confirm and a dismiss callback into a function of Composer and
 * Integer. Each call invokes the chosen composable with the stored callbacks and fresh change
 * flags. $$id picks the target: 0 the complaint decision action buttons, 1 opt-out content, 2
 * opt-out actions, 3 delete member buttons, 4 previous share action buttons, 5 SIM detail action
 * buttons and 6 NID verification failed action buttons. Any other id calls the unsubscribe
 * actions. Both callbacks are passed through unchanged, confirm first, then dismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.OptOutFromFamilyPopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.DeleteMemberPopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.previous_shared_pack_info_screen.PreviousShareConfirmationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentForAnotherOperatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail.NidVerificationFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe.UnsubscribeContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComplainDecisionPopUpWrapper implements Function2 {
  /**
   * Values 0 to 6 map to their own cases; every other value reaches the default unsubscribe
   * branch.
   */
  public final int $$id;

  public final Function0 onConfirm;

  public final Function0 onDismiss;

  /**
   * Stored change flags. Each invocation ORs in the low bit and passes the result through
   * updateChangedFlags, so a stored 0 reaches it as 1.
   */
  public final int changed;

  /**
   * Flags and id come first, then the two callbacks. Because changed and $$id are both int,
   * swapping them still compiles but selects a different branch.
   */
  public ComplainDecisionPopUpWrapper(int changed, int $$id, Function0 onConfirm,
      Function0 onDismiss) {
    this.$$id = $$id;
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
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComplainCompletedDecisionContentKt.ActionButtons(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        OptOutFromFamilyPopUpContentKt.OptOutContent(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        OptOutFromFamilyPopUpContentKt.OptOutActions(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DeleteMemberPopUpContentKt.DeleteMemberPopUpButtons(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 4: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PreviousShareConfirmationScreenKt.PreviousShareActionButtons(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 5: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SimDetailContentForAnotherOperatorKt.ActionButtons(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      case 6: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NidVerificationFailedContentKt.ActionButtons(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        UnsubscribeContentKt.UnsubscribeActions(onConfirm, onDismiss, composer, $changed);
        return Unit.INSTANCE;
      }
    }
  }
}
