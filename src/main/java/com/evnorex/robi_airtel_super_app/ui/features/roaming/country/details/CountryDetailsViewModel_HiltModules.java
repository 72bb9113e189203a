package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for CountryDetailsViewModel; private constructors mean none of these
 * classes is built directly.
 */
@OriginatingElement(
    topLevelClass = CountryDetailsViewModel.class
)
public final class CountryDetailsViewModel_HiltModules {
  private CountryDetailsViewModel_HiltModules() { }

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
