/*
 * Registers VasManageViewModel with Hilt's view model lookup through two modules sharing one class
 * key. BindsModule, in the ViewModelComponent, binds the view model into the HiltViewModelMap map.
 * KeyModule, in the ActivityRetainedComponent, adds true under the same key to the key-set map,
 * marking the class as available.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage;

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
    topLevelClass = VasManageViewModel.class
)
public final class VasManageViewModel_HiltModules {
  /**
   * The outer class only groups the modules, and its private constructor prevents instances.
   */
  private VasManageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VasManageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VasManageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VasManageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
