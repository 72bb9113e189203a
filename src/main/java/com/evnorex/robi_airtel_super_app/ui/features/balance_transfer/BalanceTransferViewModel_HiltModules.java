/*
 * Registers BalanceTransferViewModel with Hilt's ViewModel support through two Dagger modules that
 * use the same lazy class key. BindsModule puts the ViewModel into the ViewModel map in
 * ViewModelComponent. KeyModule puts true into the key set in ActivityRetainedComponent, which
 * marks the class as one that Hilt can create.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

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
    topLevelClass = BalanceTransferViewModel.class
)
public final class BalanceTransferViewModel_HiltModules {
  /**
   * The constructor is private, so the holder is never instantiated; it only groups the two
   * modules.
   */
  private BalanceTransferViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BalanceTransferViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BalanceTransferViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BalanceTransferViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
