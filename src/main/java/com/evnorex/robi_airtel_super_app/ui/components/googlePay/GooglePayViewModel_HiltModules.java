/*
 * Registers GooglePayViewModel with Hilt in two places that share one @LazyClassKey. BindsModule,
 * in ViewModelComponent, binds the view model into the HiltViewModelMap as a ViewModel. KeyModule,
 * in ActivityRetainedComponent, adds the same class to the HiltViewModelMap.KeySet map.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay;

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
    topLevelClass = GooglePayViewModel.class
)
public final class GooglePayViewModel_HiltModules {
  private GooglePayViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GooglePayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GooglePayViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GooglePayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value is fixed at true; lookups depend on the class key.
      return true;
    }
  }
}
