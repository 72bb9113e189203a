/*
 * Stores the fully qualified name of PackageGiftViewModel as the string form of the lazy class key
 * used by KeyModule.provide. The annotated field keeps a typed reference beside that name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PackageGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftViewModel";

  @KeepFieldType
  PackageGiftViewModel keepFieldType;
}
