/*
 * Stores the two int arguments and the change flags of one of four composables so the call can be
 * replayed later through Function2's Composer-and-flags signature. kind picks the target: 0 calls
 * selectionSummary, 1 calls ProfileCompletionMessage, 2 calls ProfileCompletionCard, and any other
 * value, for example 7, calls ScoreComparison.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.ProfileCompletionCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.EasyScoreSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentPreviewComposable implements Function2 {
   // Selects which composable is invoked
   public final int kind;
   public final int firstValue;
   public final int secondValue;
   public final int changed;

   public ComponentPreviewComposable(int firstValue, int secondValue, int changed, int kind) {
      this.kind = kind;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // The second argument must be an Integer; its value is read and discarded, and every branch
      // takes its flags from the stored changed field.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (kind) {
      case 0:
         // changed | 1 sets the low flag bit before updateChangedFlags, so a stored 6 is passed on
         // as 7; this is the bit Compose uses to force the restarted call.
         SelectedContactComponentKt.selectionSummary(this.firstValue, this.secondValue, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
         break;
      case 1:
         ProfileCompletionCardKt.ProfileCompletionMessage(this.firstValue, this.secondValue, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
         break;
      case 2:
         ProfileCompletionCardKt.ProfileCompletionCard(this.firstValue, this.secondValue, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
         break;
      default:
         EasyScoreSectionKt.ScoreComparison(this.firstValue, this.secondValue, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
      }

      return Unit.INSTANCE;
   }
}
