package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Module(s)
 */
@OriginatingElement(
    topLevelClass = RoamingPayBillDialogViewModel.class
)
public final class RoamingPayBillDialogViewModel_HiltModules {
  /**
   * Holder for the Hilt modules tied to RoamingPayBillDialogViewModel. The private constructor
   * keeps it from being instantiated.
   */
  private RoamingPayBillDialogViewModel_HiltModules() {
  }

  /**
   * Scoped to ViewModelComponent, so its bindings live as long as one ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Scoped to ActivityRetainedComponent, which is wider than the binds module's scope.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
