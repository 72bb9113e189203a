/*
 * Captures a modifier, a color and two flag ints for TopAppBarTint and repeats the call when
 * invoked with a Composer.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarTintLambda implements Function2 {
   public final Modifier modifier;
   public final long color;
   public final int changedFlags;
   public final int secondChangedFlags;

   public TopAppBarTintLambda(Modifier modifier, long color, int changedFlags, int secondChangedFlags) {
      this.modifier = modifier;
      this.color = color;
      this.changedFlags = changedFlags;
      this.secondChangedFlags = secondChangedFlags;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      // Only the first flag int is rebuilt, by setting its lowest bit and running
      // updateChangedFlags; the second reaches TopAppBarTint unchanged.
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      long color = this.color;
      int secondChangedFlags = this.secondChangedFlags;
      TopAppBarsKt.TopAppBarTint(this.modifier, color, composer, changed, secondChangedFlags);
      return Unit.INSTANCE;
   }
}
