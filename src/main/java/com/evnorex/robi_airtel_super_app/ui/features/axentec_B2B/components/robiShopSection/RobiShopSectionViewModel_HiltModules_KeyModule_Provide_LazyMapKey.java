/*
 * Holds the same name string and typed field as the binds-side key holder, used here for the
 * key-set entry; both strings name the same class and must change together.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RobiShopSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopSectionViewModel";

  @KeepFieldType
  RobiShopSectionViewModel keepFieldType;
}
