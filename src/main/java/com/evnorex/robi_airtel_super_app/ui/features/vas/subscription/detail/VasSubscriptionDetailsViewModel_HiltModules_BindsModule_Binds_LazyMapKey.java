/*
 * Holds VasSubscriptionDetailsViewModel's class name as the lazy map key for BindsModule; the
 * annotations let a code shrinker keep this name and the field type in step with any renaming.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VasSubscriptionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.VasSubscriptionDetailsViewModel";

  @KeepFieldType
  VasSubscriptionDetailsViewModel keepFieldType;
}
