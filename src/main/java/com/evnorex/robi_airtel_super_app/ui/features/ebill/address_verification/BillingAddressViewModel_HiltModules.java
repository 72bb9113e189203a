package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties both modules to BillingAddressViewModel; ViewModelComponent installation means their
 * bindings live only as long as one ViewModel.
 */
@OriginatingElement(
    topLevelClass = BillingAddressViewModel.class
)
public final class BillingAddressViewModel_HiltModules {
  private BillingAddressViewModel_HiltModules() {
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
