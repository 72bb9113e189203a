/*
 * Captures the arguments for one of three dialog or button composables and repeats the call when
 * invoked with a Composer. The first constructor lets the caller choose kind 0 or 1, and the
 * second fixes kind 2. All three branches pass the same six values in the same order, starting
 * with the updated changed flags.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionDenialKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.component.ButtonWithRechargeOrPaymentAmountKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {
   public final int kind;
   public final boolean dismissible;
   public final Function0 onClick;
   public final String title;
   public final String message;
   /**
    * The only flag int kept. On every invoke it has its lowest bit set and goes through
    * updateChangedFlags, so the composables never receive it as stored.
    */
   public final int changedFlags;

   // Feature-coming-soon dialog (kind 0) or secondary account permission denial (kind 1)
   public DialogComposableLambda(int changedFlags, int kind, String title, String message, Function0 onClick, boolean dismissible) {
      // Kind values other than 0 and 1 fall to the default branch, so passing 2 or more here
      // renders ButtonWithRechargeOrPaymentAmount with these values.
      this.kind = kind;
      this.dismissible = dismissible;
      this.onClick = onClick;
      this.title = title;
      this.message = message;
      this.changedFlags = changedFlags;
   }

   // Button with recharge or payment amount
   public DialogComposableLambda(boolean dismissible, String title, String message, Function0 onClick, int changedFlags) {
      this.kind = 2;
      this.dismissible = dismissible;
      this.title = title;
      this.message = message;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   /**
    * The Integer argument is unboxed and ignored. Each branch hands its values over with the
    * updated flags first, then the Composer.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            String title = this.title;
            String message = this.message;
            boolean dismissible = this.dismissible;
            FeatureComingSoonDialogKt.showFeatureComingSoonDialog(changed, composer, title, message, this.onClick, dismissible);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            String title = this.title;
            String message = this.message;
            boolean dismissible = this.dismissible;
            SecondaryAccountPermissionDenialKt.SecondaryAccountPermissionDenial(changed, composer, title, message, this.onClick, dismissible);
            return Unit.INSTANCE;
         }
         // Covers kind 2 from the second constructor and any unmatched kind.
         default: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            boolean dismissible = this.dismissible;
            ButtonWithRechargeOrPaymentAmountKt.ButtonWithRechargeOrPaymentAmount(changed, composer, this.title, this.message, this.onClick, dismissible);
            return Unit.INSTANCE;
         }
      }
   }
}
