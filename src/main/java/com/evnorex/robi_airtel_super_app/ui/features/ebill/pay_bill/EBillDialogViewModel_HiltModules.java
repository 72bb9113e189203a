package com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
   topLevelClass = EBillDialogViewModel.class
)
public final class EBillDialogViewModel_HiltModules {
   /**
    * Private constructors keep this holder and its modules from being instantiated.
    */
   private EBillDialogViewModel_HiltModules() {
   }

   @Module
   @InstallIn({})
   public abstract static class BindsModule {
      private BindsModule() {
      }
   }

   @Module
   @InstallIn({})
   public static final class KeyModule {
      private KeyModule() {
      }
   }
}
