package com.evnorex.robi_airtel_super_app.ui.features.vas.activate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasActivateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always true. Only the presence of the entry matters, not its value.
    return Boolean.TRUE;
  }

  /**
   * The static block builds one factory when the holder class loads. The instance is not stored
   * anywhere.
   */
  public static final class InstanceHolder {
    static {
      new VasActivateViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
