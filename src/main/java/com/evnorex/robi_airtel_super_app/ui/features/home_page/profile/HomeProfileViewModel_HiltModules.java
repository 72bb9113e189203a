/*
 * Registers HomeProfileViewModel with Hilt through two modules kept inside a holder class that
 * cannot be instantiated. BindsModule, installed in ViewModelComponent, puts the
 * HomeProfileViewModel binding into the HiltViewModelMap as a ViewModel under the
 * HomeProfileViewModel class key. KeyModule, installed in ActivityRetainedComponent, puts that
 * same class key into the HiltViewModelMap key set and always maps it to true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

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
    topLevelClass = HomeProfileViewModel.class
)
public final class HomeProfileViewModel_HiltModules {
  private HomeProfileViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
