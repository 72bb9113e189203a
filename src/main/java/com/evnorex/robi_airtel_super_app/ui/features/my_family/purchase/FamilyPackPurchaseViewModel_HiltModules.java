package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for FamilyPackPurchaseViewModel; private constructors keep every
 * class here uninstantiable.
 */
@OriginatingElement
public final class FamilyPackPurchaseViewModel_HiltModules {
   private FamilyPackPurchaseViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn
   public static final class KeyModule {
      private KeyModule() {
      }
   }

   @dagger.Module
   @InstallIn
   public abstract static class BindsModule {
      private BindsModule() {
      }

      

   }
}
