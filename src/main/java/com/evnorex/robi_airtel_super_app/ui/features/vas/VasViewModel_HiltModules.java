/*
 * Registers VasViewModel with Hilt through two nested modules. BindsModule, installed in
 * ViewModelComponent, puts the instance into the ViewModel map under a lazy class key. KeyModule,
 * installed in ActivityRetainedComponent, adds the same key to the HiltViewModelMap key set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas;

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
    topLevelClass = VasViewModel.class
)
public final class VasViewModel_HiltModules {
  private VasViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VasViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VasViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VasViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the map key carries meaning.
      return true;
    }
  }
}
