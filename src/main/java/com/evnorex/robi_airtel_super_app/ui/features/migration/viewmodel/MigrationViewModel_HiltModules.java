/*
 * Registers MigrationViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * ViewModelComponent, puts the view model into a map keyed lazily by its class. KeyModule,
 * installed in the ActivityRetainedComponent, adds the same class key with the value true to the
 * key set Hilt checks before supplying the view model.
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
    topLevelClass = MigrationViewModel.class
)
public final class MigrationViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private MigrationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MigrationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
