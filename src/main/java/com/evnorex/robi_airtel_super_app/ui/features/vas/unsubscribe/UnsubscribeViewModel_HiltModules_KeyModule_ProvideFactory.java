package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the Boolean entry the key module contributes for UnsubscribeViewModel.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The result never depends on state; every call yields TRUE.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Builds one factory when InstanceHolder is first loaded; the instance is not stored
      // anywhere.
      new UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
