/*
 * Holds the full class name of RobiShopSectionViewModel as the string form of the binds entry's
 * class key, with a typed field that keeps the class referenced; renaming the class means updating
 * this string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RobiShopSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopSectionViewModel";

  @KeepFieldType
  RobiShopSectionViewModel keepFieldType;
}
