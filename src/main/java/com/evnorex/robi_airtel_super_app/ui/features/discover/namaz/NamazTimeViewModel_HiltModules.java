/*
 * Registers NamazTimeViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in the ViewModelComponent, maps the class key to the instance built for that
 * component. KeyModule, installed in the ActivityRetainedComponent, puts the same class key into
 * the key set with the value true, so Hilt can recognise the class as a known view model before
 * building one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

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
    topLevelClass = NamazTimeViewModel.class
)
public final class NamazTimeViewModel_HiltModules {
  private NamazTimeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NamazTimeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NamazTimeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NamazTimeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
