/*
 * Holds the fully qualified class name used as the lazy class key for the key-set entry, plus a
 * field whose type keeps ReferralViewModel referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralViewModel";

  @KeepFieldType
  ReferralViewModel keepFieldType;
}
