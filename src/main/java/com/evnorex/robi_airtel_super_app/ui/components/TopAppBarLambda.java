/*
 * Keeps the height, enabled flag, container color and changed flags for a TopAppBarBackground
 * call. When invoked with a Composer it repeats the call, after setting the lowest flag bit and
 * running updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda implements Function2 {
   public final float height;
   public final boolean enabled;
   public final long containerColor;
   public final int changedFlags;

   /**
    * The constructor order (height, flags, color, enabled) differs from the call order (height,
    * enabled, color), so callers must follow this signature, not the composable's.
    */
   public TopAppBarLambda(float height, int changedFlags, long containerColor, boolean enabled) {
      this.height = height;
      this.enabled = enabled;
      this.containerColor = containerColor;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      boolean enabled = this.enabled;
      long containerColor = this.containerColor;
      TopAppBarsKt.TopAppBarBackground(this.height, enabled, containerColor, composer, changed);
      return Unit.INSTANCE;
   }
}
