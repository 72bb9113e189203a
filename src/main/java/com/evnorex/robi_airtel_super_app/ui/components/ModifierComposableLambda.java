/*
 * Repeats one of eleven single-argument composables, chosen by kind, with a captured Modifier or
 * content lambda and refreshed changed flags. The constructor stores kind, target and flags.
 * invoke picks the branch, casts target, sets the lowest flag bit, runs updateChangedFlags and
 * passes the result along with the Composer.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableLambda implements Function2 {
   public final int kind;
   /**
    * A Modifier for kinds 0 to 9. For any other kind it must be a ComposableLambdaImpl, since the
    * default branch casts to that type.
    */
   public final Object target;
   public final int changedFlags;

   public ModifierComposableLambda(int changedFlags, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.changedFlags = changedFlags;
   }

   /**
    * The Integer is unboxed in every branch although its value is not used, so a null second
    * argument would throw NullPointerException there.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      int kind = this.kind;
      Composer composer = (Composer) obj;
      Integer flags = (Integer) obj2;

      switch (kind) {
         // Kinds 0 and 1 both render BalanceChipPlaceholder, so either value gives the same
         // output.
         case 0: {
            flags.intValue();
            // ORing 1 sets the lowest bit, so stored flags of 0 become 1 before updateChangedFlags
            // derives the value passed on. The same step repeats in every branch.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            BalanceChipKt.BalanceChipPlaceholder((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            BalanceChipKt.BalanceChipPlaceholder((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 2: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            BuyingForCardKt.BuyingForCard((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 3: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CommonProgressComposableKt.CommonProgress((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CommonProgressComposableKt.CommonProgressContent((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 5: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            InvoiceCardKt.InvoiceCard((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 6: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            LoanAlertCardKt.LoanAlertCard((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 7: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            PrimaryCtaKt.PrimaryCta((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 8: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RechargeSectionKt.RechargeSection((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         case 9: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            RootWrapperKt.RootWrapper((Modifier)target, composer, changed);
            return Unit.INSTANCE;
         }
         // Any kind outside 0 to 9, for example 10 or -1, lands here and needs target to be a
         // composable lambda rather than a Modifier.
         default: {
            flags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            OverlayWrapperKt.OverlayWrapper((ComposableLambdaImpl)target, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
