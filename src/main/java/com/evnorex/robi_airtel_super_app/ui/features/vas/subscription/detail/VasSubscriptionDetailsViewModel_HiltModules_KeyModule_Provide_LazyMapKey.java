package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasSubscriptionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifierKey = 0;

  /**
   * Same role as in the Binds key: keeps the view model class referenced under shrinking for the
   * key module's map.
   */
  @KeepFieldType
  static VasSubscriptionDetailsViewModel keepFieldType;
}
