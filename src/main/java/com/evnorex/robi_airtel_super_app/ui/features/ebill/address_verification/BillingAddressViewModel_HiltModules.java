/*
 * Registers BillingAddressViewModel with Hilt under one class key in two maps. BindsModule,
 * installed in the view-model component, binds the injected view model into the qualified
 * ViewModel map. KeyModule, installed in the activity-retained component, places the same class in
 * the key-set map with the value true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = BillingAddressViewModel.class
)
public final class BillingAddressViewModel_HiltModules {
  private BillingAddressViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillingAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillingAddressViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillingAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed; what counts is that the class appears as a key.
      return true;
    }
  }
}
