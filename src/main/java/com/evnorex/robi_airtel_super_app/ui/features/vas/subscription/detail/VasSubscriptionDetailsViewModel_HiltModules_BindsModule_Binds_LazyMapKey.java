package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasSubscriptionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifierKey = 0;

  /**
   * Keeps the view model class referenced under code shrinking, because its name serves as the map
   * key.
   */
  @KeepFieldType
  static VasSubscriptionDetailsViewModel keepFieldType;
}
