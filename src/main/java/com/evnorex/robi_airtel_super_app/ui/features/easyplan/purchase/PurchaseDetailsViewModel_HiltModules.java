package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules tied to PurchaseDetailsViewModel. The private constructors keep these holder
 * classes from being instantiated.
 */
@OriginatingElement(
    topLevelClass = PurchaseDetailsViewModel.class
)
public final class PurchaseDetailsViewModel_HiltModules {
  private PurchaseDetailsViewModel_HiltModules() {
  }

  /**
   * Installed in the singleton component, separately from the key module, which lives in the
   * activity-retained component.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
