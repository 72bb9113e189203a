/*
 * Registers TNCViewModel with Hilt through two maps keyed by the same class. BindsModule,
 * installed in the view-model component, puts the injected TNCViewModel into the qualified
 * ViewModel map. KeyModule, installed in the activity-retained component, adds the same class to
 * the key-set map with the value true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition;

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
    topLevelClass = TNCViewModel.class
)
public final class TNCViewModel_HiltModules {
  private TNCViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TNCViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TNCViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TNCViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value never varies; only the presence of the class key in the map matters.
      return true;
    }
  }
}
