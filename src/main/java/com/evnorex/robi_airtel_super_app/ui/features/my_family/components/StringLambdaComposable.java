/*
 * Replays one of two composables that take a String and a composable lambda, when later invoked
 * with a Composer. kind 0 calls MyFamilyPackKt.TitledSection, and any other value calls
 * Compose_utilsKt.ShowIfNotBlank.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLambdaComposable implements Function2 {
   // Selects which composable is invoked
   public final int kind;
   public final String text;
   public final ComposableLambdaImpl content;
   public final int changed;

   public StringLambdaComposable(String text, ComposableLambdaImpl content, int changed, int kind) {
      this.kind = kind;
      this.text = text;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // The incoming Integer is only null-checked; both calls pass the stored changed with its low
      // bit set and then normalised, so 0 is passed on as 1 and the call is forced.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      switch (kind) {
      case 0:
         MyFamilyPackKt.TitledSection(this.text, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      default:
         Compose_utilsKt.ShowIfNotBlank(this.text, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
   }
}
