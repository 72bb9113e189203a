/*
 * Stores a Modifier, an int index and an AnnotatedString with change flags, and replays one of two
 * MyFamilyPackKt composables when invoked with a Composer. kind 0 calls IndexedAnnotatedText, and
 * any other value calls IndexedAnnotatedTextRow. Both receive the same three arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyFamilyPackComposable implements Function2 {
   // Selects which composable is invoked
   public final int kind;
   public final Modifier modifier;
   public final int index;
   public final AnnotatedString text;
   public final int changed;

   public MyFamilyPackComposable(Modifier modifier, int index, AnnotatedString text, int changed, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.index = index;
      this.text = text;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // The incoming Integer is only null-checked; both branches set the low bit of the stored
      // changed before updateChangedFlags, so 2 becomes 3 and the restarted call is forced.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      switch (kind) {
      case 0:
         MyFamilyPackKt.IndexedAnnotatedText(this.modifier, this.index, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      default:
         MyFamilyPackKt.IndexedAnnotatedTextRow(this.modifier, this.index, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
   }
}
