/*
 * Hilt modules that register CsoViewModel for view-model injection. BindsModule, installed in the
 * ViewModelComponent, maps the view model's class key to the view model as a ViewModel binding.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same class key with the value
 * true to the HiltViewModelMap key set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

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
    topLevelClass = CsoViewModel.class
)
public final class CsoViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private CsoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CsoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CsoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CsoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant true; the entry is identified by its class key.
      return true;
    }
  }
}
