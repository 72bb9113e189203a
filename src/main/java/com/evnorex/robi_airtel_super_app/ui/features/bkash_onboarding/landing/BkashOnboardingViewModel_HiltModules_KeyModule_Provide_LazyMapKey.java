/*
 * Records the class name string used as KeyModule's lazy map key for BkashOnboardingViewModel,
 * with a field of that type annotated so a code shrinker keeps the named class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BkashOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.BkashOnboardingViewModel";

  @KeepFieldType
  BkashOnboardingViewModel keepFieldType;
}
