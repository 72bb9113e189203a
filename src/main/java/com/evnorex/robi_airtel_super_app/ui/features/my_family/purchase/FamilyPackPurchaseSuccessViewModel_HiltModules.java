package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for FamilyPackPurchaseSuccessViewModel; private constructors keep
 * every class here uninstantiable.
 */
@OriginatingElement
public final class FamilyPackPurchaseSuccessViewModel_HiltModules {
   private FamilyPackPurchaseSuccessViewModel_HiltModules() {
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
