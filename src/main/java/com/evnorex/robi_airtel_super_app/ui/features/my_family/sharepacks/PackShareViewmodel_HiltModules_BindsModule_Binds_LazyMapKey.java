/*
 * Holds PackShareViewmodel's qualified name as the lazy class key of the BindsModule map entry,
 * while the kept field keeps that class type referenced under this name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PackShareViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel";

  @KeepFieldType
  PackShareViewmodel keepFieldType;
}
