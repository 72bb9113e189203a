/*
 * Registers AutoPaySuccessViewModel with Hilt's view model map in two parts: a binding of the
 * concrete class into the ViewModel map inside ViewModelComponent, and a key-set entry marking the
 * class inside ActivityRetainedComponent. Both use the same lazy class key so the entries line up.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage;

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
    topLevelClass = AutoPaySuccessViewModel.class
)
public final class AutoPaySuccessViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private AutoPaySuccessViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to the map of ViewModel instances, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutoPaySuccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AutoPaySuccessViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AutoPaySuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value does not matter; the entry's key is what records the class in the key set.
      return true;
    }
  }
}
