package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FamilyPackPurchaseSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static final int MAP_KEY = 0;

   /**
    * The field exists only to carry its type; nothing here assigns it.
    */
   @KeepFieldType
   static FamilyPackPurchaseSuccessViewModel keepFieldType;

}
