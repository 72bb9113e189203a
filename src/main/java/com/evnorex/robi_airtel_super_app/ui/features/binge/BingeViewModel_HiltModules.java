/*
 * Registers BingeViewModel with Hilt through two modules keyed by its class. BindsModule,
 * installed in ViewModelComponent, binds the injected view model into the Hilt view model map as a
 * ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the same class key with the
 * value true to the Hilt view model key set. Both modules use the same class key, so the key set
 * entry and the map entry refer to the same view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.binge;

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
    topLevelClass = BingeViewModel.class
)
public final class BingeViewModel_HiltModules {
  private BingeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BingeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BingeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BingeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
