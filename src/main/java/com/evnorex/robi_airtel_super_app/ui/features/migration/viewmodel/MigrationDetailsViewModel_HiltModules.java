/*
 * Registers MigrationDetailsViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * ViewModelComponent, binds the view model into a map keyed lazily by its class. KeyModule,
 * installed in the ActivityRetainedComponent, adds the same class key with the value true to the
 * key set Hilt consults to know which view models it can supply.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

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
    topLevelClass = MigrationDetailsViewModel.class
)
public final class MigrationDetailsViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private MigrationDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MigrationDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MigrationDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MigrationDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
