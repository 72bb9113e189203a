/*
 * Registers RoamingBillViewModel with Hilt through two modules. BindsModule adds the view model to
 * the ViewModel map in ViewModelComponent, keyed by its class. KeyModule adds a true entry under
 * the same class key to the key set in ActivityRetainedComponent. Private constructors stop the
 * holder and both modules from being instantiated.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill;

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
    topLevelClass = RoamingBillViewModel.class
)
public final class RoamingBillViewModel_HiltModules {
  private RoamingBillViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoamingBillViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoamingBillViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoamingBillViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only a placeholder value; what registers the view model is the class
      // key itself.
      return true;
    }
  }
}
