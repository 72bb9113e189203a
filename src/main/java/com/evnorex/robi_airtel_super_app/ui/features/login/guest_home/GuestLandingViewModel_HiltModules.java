/*
 * Registers GuestLandingViewModel with Hilt by contributing one class key to two maps.
 * BindsModule, in the view model component, maps that key to the view model as a ViewModel.
 * KeyModule, in the activity-retained component, maps the same key to true in the key set. All
 * three classes have private constructors, so nothing outside can instantiate them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home;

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
    topLevelClass = GuestLandingViewModel.class
)
public final class GuestLandingViewModel_HiltModules {
  private GuestLandingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GuestLandingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuestLandingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GuestLandingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
