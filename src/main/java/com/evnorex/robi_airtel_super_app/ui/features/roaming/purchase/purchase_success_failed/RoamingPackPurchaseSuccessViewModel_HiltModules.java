package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules generated for RoamingPackPurchaseSuccessViewModel. BindsModule goes into
 * SingletonComponent and KeyModule into ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = RoamingPackPurchaseSuccessViewModel.class
)
public final class RoamingPackPurchaseSuccessViewModel_HiltModules {
  private RoamingPackPurchaseSuccessViewModel_HiltModules() {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
