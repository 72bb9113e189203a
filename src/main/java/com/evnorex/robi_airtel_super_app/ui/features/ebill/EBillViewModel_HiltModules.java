package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Links both modules to EBillViewModel for Hilt; installing them in ViewModelComponent scopes
 * their bindings to one ViewModel's lifetime.
 */
@OriginatingElement(
    topLevelClass = EBillViewModel.class
)
public final class EBillViewModel_HiltModules {
  private EBillViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
