/*
 * Registers RoamingPackViewModel with Hilt's view model map. BindsModule, installed in
 * ViewModelComponent, binds the instance as a ViewModel under the class key. KeyModule, installed
 * in ActivityRetainedComponent, adds true under the same key to the key set. Both keys must name
 * the same class so the view model can be looked up.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack;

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
    topLevelClass = RoamingPackViewModel.class
)
public final class RoamingPackViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private RoamingPackViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoamingPackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoamingPackViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoamingPackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
