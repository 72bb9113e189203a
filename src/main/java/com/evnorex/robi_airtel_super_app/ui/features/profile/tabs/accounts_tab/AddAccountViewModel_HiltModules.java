/*
 * Registers AddAccountViewModel with Hilt's ViewModel lookup through two modules. BindsModule is
 * installed in ViewModelComponent and puts the view model into the multibound ViewModel map, keyed
 * lazily by its class. KeyModule is installed in ActivityRetainedComponent and adds the same class
 * key, mapped to true, to the key set. This lets the class be recognised as injectable before any
 * ViewModelComponent exists.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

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
    topLevelClass = AddAccountViewModel.class
)
public final class AddAccountViewModel_HiltModules {
  private AddAccountViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddAccountViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
