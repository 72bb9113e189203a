/*
 * Captures every argument of a FeatureTitleViewMore call and repeats that call when invoked with a
 * Composer. The modifier, texts, color, slot lambda and click callback are passed exactly as
 * stored.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeatureTitleLambda implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final String subtitle;
   public final long color;
   public final Function2 slot;
   public final Function0 onClick;
   public final int changedFlags;
   public final int secondChangedFlags;

   public FeatureTitleLambda(Modifier modifier, String title, String subtitle, long color, Function2 slot, Function0 onClick, int changedFlags, int secondChangedFlags) {
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.color = color;
      this.slot = slot;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.secondChangedFlags = secondChangedFlags;
   }

   /**
    * Only changedFlags is rebuilt, by setting its lowest bit and passing it through
    * updateChangedFlags. secondChangedFlags goes to the composable as stored, and the Integer
    * argument is unboxed and dropped.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      Function0 onClick = this.onClick;
      int secondChangedFlags = this.secondChangedFlags;
      FeatureTitleKt.FeatureTitleViewMore(this.modifier, this.title, this.subtitle, this.color, this.slot, onClick, composer, changed, secondChangedFlags);
      return Unit.INSTANCE;
   }
}
