/*
 * Hilt modules that register PackGiftOtpViewModel. BindsModule, installed in ViewModelComponent,
 * puts the ViewModel into the ViewModel map under its class key. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key to the key set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp;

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
    topLevelClass = PackGiftOtpViewModel.class
)
public final class PackGiftOtpViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private PackGiftOtpViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PackGiftOtpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PackGiftOtpViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PackGiftOtpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, and the boolean value is always true.
      return true;
    }
  }
}
