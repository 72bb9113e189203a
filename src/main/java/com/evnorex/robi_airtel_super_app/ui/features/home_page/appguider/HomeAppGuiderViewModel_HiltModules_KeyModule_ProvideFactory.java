package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HomeAppGuiderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Always yields TRUE, and nothing is computed or injected.
   */
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The single instance is built when InstanceHolder is first initialized, not when the factory
   * class loads.
   */
  public static final class InstanceHolder {
    private static final HomeAppGuiderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeAppGuiderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
