package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for CountryPickerV2ViewModel; private constructors mean none of these
 * classes is built directly.
 */
@OriginatingElement(
    topLevelClass = CountryPickerV2ViewModel.class
)
public final class CountryPickerV2ViewModel_HiltModules {
  private CountryPickerV2ViewModel_HiltModules() { }

  @InstallIn
  @Module
  public abstract static class BindsModule {
    private BindsModule() { }
  }

  @InstallIn
  @Module
  public static final class KeyModule {
    private KeyModule() { }
  }
}
