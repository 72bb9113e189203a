/*
 * Registers RewardsViewModel with Hilt through two nested modules. BindsModule, installed in
 * ViewModelComponent, puts the view model into the HiltViewModelMap keyed by its class. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to the HiltViewModelMap.KeySet
 * map. All three classes have private constructors, so none of them can be instantiated.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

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
    topLevelClass = RewardsViewModel.class
)
public final class RewardsViewModel_HiltModules {
  private RewardsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RewardsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is the constant true, so what the binding records is the class key
      // itself.
      return true;
    }
  }
}
