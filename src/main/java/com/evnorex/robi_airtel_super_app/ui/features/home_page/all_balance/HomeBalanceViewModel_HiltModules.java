/*
 * Registers HomeBalanceViewModel with Hilt through two modules. BindsModule puts the instance into
 * the class-keyed view model map of the ViewModelComponent. KeyModule adds a true entry under the
 * same class key to the key set of the ActivityRetainedComponent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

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

/**
 * Holds the Hilt modules generated for {@link HomeBalanceViewModel}.
 */
@OriginatingElement(
    topLevelClass = HomeBalanceViewModel.class
)
public final class HomeBalanceViewModel_HiltModules {
  /**
   * Private, so the holder is never instantiated; only its nested modules are used.
   */
  private HomeBalanceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeBalanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeBalanceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeBalanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry carries nothing beyond its class key.
      return true;
    }
  }
}
