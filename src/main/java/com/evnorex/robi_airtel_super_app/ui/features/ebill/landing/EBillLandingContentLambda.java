/*
 * Recomposition callback that Compose calls with a Composer to re-run one of three composables,
 * chosen by kind, passing the captured modifier, item list, selection callback and two int flag
 * values. The flags passed on come from the stored fields, with bit 0 forced on before
 * updateChangedFlags, and the Integer argument of invoke is not read. Which stored int acts as the
 * changed flags depends on the branch taken.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.ParentUserLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.VasActivateTopBarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EBillLandingContentLambda implements Function2<Composer, Integer, Unit> {
   /** Selects which composable is recomposed by {@link #invoke}. */
   public final int kind;
   public final int $changed;
   public final List $effectItems;
   public final Function1 $onSelect;
   public final int $$default;
   public final Modifier $modifier;

   /**
    * This constructor always sets kind to 1, so its instances only re-run
    * ParentUserLandingContent; its parameter order also differs from the other constructor's.
    */
   public EBillLandingContentLambda(Modifier modifier, int changed, Function1 onSelect, List effectItems, int defaults) {
      this.kind = 1;
      this.$modifier = modifier;
      this.$changed = changed;
      this.$onSelect = onSelect;
      this.$effectItems = effectItems;
      this.$$default = defaults;
   }

   /**
    * The caller picks the branch: 0 for EBillLandingContent, 1 for ParentUserLandingContent, any
    * other value for VasActivateTopBar.
    */
   public EBillLandingContentLambda(Modifier modifier, List effectItems, Function1 onSelect, int changed, int defaults, int kind) {
      this.kind = kind;
      this.$modifier = modifier;
      this.$effectItems = effectItems;
      this.$onSelect = onSelect;
      this.$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Unit invoke(Composer composer, Integer changed) {
      switch (this.kind) {
         case 0: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            Function1 onSelect = this.$onSelect;
            EBillLandingContentKt.EBillLandingContent(updatedChanged, this.$$default, composer, this.$modifier, this.$effectItems, onSelect);
            return Unit.INSTANCE;
         }
         case 1: {
            // In this variant the two int values swap roles.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
            Function1 onSelect = this.$onSelect;
            List effectItems = this.$effectItems;
            Modifier modifier = this.$modifier;
            // $changed goes through untouched as the first int, while $$default is bit-forced as
            // the second; a $$default of 0 becomes 0 | 1 = 1 before updateChangedFlags.
            ParentUserLandingContentKt.ParentUserLandingContent(this.$changed, updatedChanged, composer, modifier, effectItems, onSelect);
            return Unit.INSTANCE;
         }
         case 2: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            Function1 onSelect = this.$onSelect;
            VasActivateTopBarKt.VasActivateTopBar(updatedChanged, this.$$default, composer, this.$modifier, this.$effectItems, onSelect);
            return Unit.INSTANCE;
         }
         // Same call as case 2, so every kind other than 0 and 1 ends up in VasActivateTopBar.
         default: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            Function1 onSelect = this.$onSelect;
            VasActivateTopBarKt.VasActivateTopBar(updatedChanged, this.$$default, composer, this.$modifier, this.$effectItems, onSelect);
            return Unit.INSTANCE;
         }
      }
   }
}
