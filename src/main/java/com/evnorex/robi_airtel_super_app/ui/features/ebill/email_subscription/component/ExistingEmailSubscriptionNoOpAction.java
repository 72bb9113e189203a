package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Has no effect beyond the field read; every call returns the same Unit instance.
 */
public final class ExistingEmailSubscriptionNoOpAction implements Function0<Unit> {
   @Override
   public final Unit invoke() {
      // Reading the field only makes sure the composable singleton class is initialized.
      int initMarker = ComposableSingletons$ExistingEmailSubscriptionForEBillContentKt$1.initMarker;
      return Unit.INSTANCE;
   }
}
