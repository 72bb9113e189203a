/*
 * Makes VoLTEViewModel available to Hilt. BindsModule, in ViewModelComponent, binds the view model
 * into the ViewModel map, keyed lazily by its class. KeyModule, in ActivityRetainedComponent,
 * records the same class key in the HiltViewModelMap.KeySet map. Private constructors keep all
 * three classes from being instantiated elsewhere.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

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
    topLevelClass = VoLTEViewModel.class
)
public final class VoLTEViewModel_HiltModules {
  private VoLTEViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoLTEViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoLTEViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoLTEViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is fixed at true; its key is what marks the class.
      return true;
    }
  }
}
