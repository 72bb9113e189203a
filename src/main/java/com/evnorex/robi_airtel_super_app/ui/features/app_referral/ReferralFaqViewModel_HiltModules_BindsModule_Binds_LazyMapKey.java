/*
 * Holds the fully qualified class name used as the lazy class key for the binds entry, plus a
 * field whose type keeps ReferralFaqViewModel referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReferralFaqViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralFaqViewModel";

  @KeepFieldType
  ReferralFaqViewModel keepFieldType;
}
