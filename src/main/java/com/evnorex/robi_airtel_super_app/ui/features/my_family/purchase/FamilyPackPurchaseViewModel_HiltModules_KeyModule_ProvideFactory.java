package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FamilyPackPurchaseViewModel_HiltModules_KeyModule_ProvideFactory
   implements Factory<Boolean> {

   /**
    * Returns Boolean.TRUE on every call; the factory holds no state.
    */
   @Override
   public final Boolean get() {
      return Boolean.TRUE;
   }

   /**
    * The static block builds one factory when the holder first loads and keeps no reference.
    */
   public static final class InstanceHolder {
      static {
         new FamilyPackPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
      }

      private InstanceHolder() {
      }
   }
}
