/*
 * Registers RasaBottomSheetViewModel with Hilt's view model lookup through two nested modules.
 * BindsModule, installed in the view model component, binds the instance into the map as a
 * ViewModel under its class key. KeyModule, installed in the activity-retained component, adds the
 * same class key to the key set with the value true. The outer class and both modules have private
 * constructors, so only the module declarations are used.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet;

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
    topLevelClass = RasaBottomSheetViewModel.class
)
public final class RasaBottomSheetViewModel_HiltModules {
  private RasaBottomSheetViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RasaBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RasaBottomSheetViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RasaBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
