/*
 * Same key name as the BindsModule key holder, here for the KeyModule entry, so both map entries
 * share one key. The KeepFieldType field keeps FamilyDetailViewModel referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FamilyDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.FamilyDetailViewModel";

  @KeepFieldType
  FamilyDetailViewModel keepFieldType;
}
