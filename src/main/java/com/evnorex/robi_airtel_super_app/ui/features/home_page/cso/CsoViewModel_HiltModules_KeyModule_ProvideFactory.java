package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CsoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Always yields TRUE, and nothing is computed or injected.
   */
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The instance is built on first initialization of InstanceHolder, not when the factory loads.
   */
  public static final class InstanceHolder {
    private static final CsoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CsoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
