/*
 * Hilt wiring that registers RoamingViewModel. BindsModule, installed in ViewModelComponent, puts
 * the view model into the Hilt view model map under a lazy class key. KeyModule, installed in
 * ActivityRetainedComponent, adds the same key to the key set with the value true. The outer class
 * and both modules have private constructors, so they cannot be instantiated from outside.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming;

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
    topLevelClass = RoamingViewModel.class
)
public final class RoamingViewModel_HiltModules {
  private RoamingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoamingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoamingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoamingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
