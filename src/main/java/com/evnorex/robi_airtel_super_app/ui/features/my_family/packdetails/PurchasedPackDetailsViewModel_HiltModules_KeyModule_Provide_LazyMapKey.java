package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PurchasedPackDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static final int MAP_KEY = 0;

   /**
    * The field exists only to carry its type; nothing here assigns it.
    */
   @KeepFieldType
   static PurchasedPackDetailsViewModel keepFieldType;

}
