package com.evnorex.robi_airtel_super_app.ui.features.feedback;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
   topLevelClass = FeedbackViewModel.class
)
public final class FeedbackViewModel_HiltModules {
   /**
    * Private constructors keep this holder and its modules from being instantiated.
    */
   private FeedbackViewModel_HiltModules() {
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
