package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the Boolean entry the key module contributes for VoLTEViewModel.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VoLTEViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The result never depends on state; every call yields TRUE.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Builds one factory when InstanceHolder is first loaded; the instance is not stored
      // anywhere.
      new VoLTEViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
