/*
 * Registers MoreMenuViewModel with Hilt's view model lookup through two modules. BindsModule adds
 * it, typed as ViewModel, to a class-keyed map in ViewModelComponent. KeyModule adds the same
 * class key to a key set in ActivityRetainedComponent. Both use LazyClassKey, so the key is held
 * as a class name string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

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
    topLevelClass = MoreMenuViewModel.class
)
public final class MoreMenuViewModel_HiltModules {
  /**
   * Private constructor, so the outer holder cannot be created; only its nested modules are used.
   */
  private MoreMenuViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoreMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoreMenuViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoreMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Each key set entry maps the class key to true.
      return true;
    }
  }
}
