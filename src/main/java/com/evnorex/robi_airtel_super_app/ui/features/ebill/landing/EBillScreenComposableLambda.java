/*
 * Recomposition callback that re-runs either EBillLandingScreen or ViewEBillsScreen with the
 * captured EBillViewModel when Compose invokes it with a Composer. Both branches use the same view
 * model and the same stored flag value, and the Integer argument of invoke is not read.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills.ViewEBillsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EBillScreenComposableLambda implements Function2<Composer, Integer, Unit> {
   /** 0 recomposes the landing screen, any other value the bills screen. */
   public final int kind;
   public final EBillViewModel $model;
   public final int $$changed;

   public EBillScreenComposableLambda(EBillViewModel model, int changed, int kind) {
      this.kind = kind;
      this.$model = model;
      this.$$changed = changed;
   }

   @Override
   public final Unit invoke(Composer composer, Integer changed) {
      switch (this.kind) {
         case 0: {
            // Bit 0 is set on the stored flags before updateChangedFlags processes them, so a
            // stored 6 becomes 7 first.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            EBillLandingScreenKt.EBillLandingScreen(this.$model, composer, updatedChanged);
            return Unit.INSTANCE;
         }
         default: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            ViewEBillsScreenKt.ViewEBillsScreen(this.$model, composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
