/*
 * Returns Unit and does nothing else, for use where a no-argument action is required.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
