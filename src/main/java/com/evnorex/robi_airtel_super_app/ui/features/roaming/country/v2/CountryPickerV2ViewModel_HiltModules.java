/*
 * Registers CountryPickerV2ViewModel with Hilt's view-model lookup in two parts. BindsModule, in
 * the view-model component, puts the instance into a map keyed by its class. KeyModule, in the
 * activity-retained component, adds that class to the key set Hilt checks. Both use the same lazy
 * class key, so the two entries match.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2;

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
    topLevelClass = CountryPickerV2ViewModel.class
)
public final class CountryPickerV2ViewModel_HiltModules {
  private CountryPickerV2ViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CountryPickerV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CountryPickerV2ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CountryPickerV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the key's presence in the key-set map carries meaning.
      return true;
    }
  }
}
