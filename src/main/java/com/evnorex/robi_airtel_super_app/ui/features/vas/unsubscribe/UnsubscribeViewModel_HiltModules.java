/*
 * Registers UnsubscribeViewModel with Hilt through two modules. BindsModule, installed in
 * ViewModelComponent, puts the view model into the ViewModel map under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to the HiltViewModelMap.KeySet
 * map. Private constructors stop the outer class and both modules from being instantiated
 * elsewhere.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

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
    topLevelClass = UnsubscribeViewModel.class
)
public final class UnsubscribeViewModel_HiltModules {
  private UnsubscribeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnsubscribeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnsubscribeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnsubscribeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
