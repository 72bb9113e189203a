/*
 * Uses the same lazy class key name as the BindsModule entry, here for the KeyModule key-set
 * entry; both must name PackShareViewmodel so the map entry and its key match.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PackShareViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel";

  @KeepFieldType
  PackShareViewmodel keepFieldType;
}
