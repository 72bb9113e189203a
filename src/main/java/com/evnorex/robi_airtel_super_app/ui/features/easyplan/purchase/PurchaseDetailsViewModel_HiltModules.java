/*
 * Registers PurchaseDetailsViewModel with Hilt through two Dagger modules. BindsModule, installed
 * in ViewModelComponent, adds the view model to a map of ViewModel entries keyed lazily by its
 * class. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set
 * map.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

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
    topLevelClass = PurchaseDetailsViewModel.class
)
public final class PurchaseDetailsViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules.
   */
  private PurchaseDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PurchaseDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PurchaseDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
