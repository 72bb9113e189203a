package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key module. Each call returns the same shared Boolean.TRUE instance, never false
 * or null.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackShareViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PackShareViewmodel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
