/*
 * Registers RoamingPackPurchaseSuccessViewModel with Hilt's view model lookup through two nested
 * modules. BindsModule puts the instance into the ViewModel map of ViewModelComponent under the
 * class key. KeyModule adds that same class key, with the value true, to the key set in
 * ActivityRetainedComponent. Both keys must name the same class for the entries to line up.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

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
    topLevelClass = RoamingPackPurchaseSuccessViewModel.class
)
public final class RoamingPackPurchaseSuccessViewModel_HiltModules {
  private RoamingPackPurchaseSuccessViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoamingPackPurchaseSuccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoamingPackPurchaseSuccessViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoamingPackPurchaseSuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is that the key is present in the set.
      return true;
    }
  }
}
