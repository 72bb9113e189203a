package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoamingBillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // This typed field keeps RoamingBillViewModel referenced, so shrinking cannot remove or rename
  // the class used as the key.
  @KeepFieldType
  static RoamingBillViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static final int identifierIndex = 0;
}
