/*
 * Registers AxentecPacksViewModel with Hilt in two parts. A binds module in the view model
 * component maps the class key to the view model as a ViewModel. A key module in the activity
 * retained component adds a true entry under the same class key to the key set. The outer class
 * and both modules have private constructors, so callers cannot instantiate them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs;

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
    topLevelClass = AxentecPacksViewModel.class
)
public final class AxentecPacksViewModel_HiltModules {
  private AxentecPacksViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AxentecPacksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AxentecPacksViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AxentecPacksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
