package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class PackShareViewmodel_HiltModules {
  /**
   * Private constructor: this is only a holder for the two nested modules and is never
   * instantiated.
   */
  private PackShareViewmodel_HiltModules() {}

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    private KeyModule() {}
  }
}
