/*
 * Registers RootHelperViewModel with Hilt's view model support through two modules. One binds the
 * class into the view model map, and the other adds its key to the key set.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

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
    topLevelClass = RootHelperViewModel.class
)
public final class RootHelperViewModel_HiltModules {
  private RootHelperViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so the binding is available where Hilt creates view models.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RootHelperViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RootHelperViewModel vm);
  }

  /**
   * Lives in ActivityRetainedComponent. provide returns true only to put the RootHelperViewModel
   * class key into the key set map.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RootHelperViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
