/*
 * Registers ReferralViewModel with Hilt through two nested modules. BindsModule puts the class
 * into the view-model map of the ViewModelComponent, and KeyModule adds the same class key to the
 * key set of the ActivityRetainedComponent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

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
    topLevelClass = ReferralViewModel.class
)
public final class ReferralViewModel_HiltModules {
  private ReferralViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as ViewModel under its class key, so Dagger builds it through
     * its own factory with no provider method written here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReferralViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReferralViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferralViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
