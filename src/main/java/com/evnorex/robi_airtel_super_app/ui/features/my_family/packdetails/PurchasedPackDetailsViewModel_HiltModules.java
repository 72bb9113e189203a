package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for PurchasedPackDetailsViewModel; private constructors keep every
 * class here uninstantiable.
 */
@OriginatingElement
public final class PurchasedPackDetailsViewModel_HiltModules {
   private PurchasedPackDetailsViewModel_HiltModules() {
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
