/*
 * Registers PurchasedPackDetailsViewModel with Hilt through two nested modules. BindsModule,
 * installed in ViewModelComponent, adds the view model to the Hilt view model map under its class
 * key. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set
 * with the value true. The outer class only groups the modules and has a private constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails;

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
    topLevelClass = PurchasedPackDetailsViewModel.class
)
public final class PurchasedPackDetailsViewModel_HiltModules {
  private PurchasedPackDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PurchasedPackDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchasedPackDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PurchasedPackDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant for this class key; nothing in the method depends on input.
      return true;
    }
  }
}
