/*
 * A no-argument callback that returns Unit. Variant 0 first reads a static field; variant 1 and
 * every other value return at once.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
   /**
    * Fixed at construction; only 0 does anything before returning.
    */
   public final int variant;

   public UnitAction(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            // Reading the static field loads the singleton class
            int singletonValue = ComposableSingletons$AutoPayDropdownTriggerKt$1.a;
            return Unit.INSTANCE;
         }
         case 1:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
