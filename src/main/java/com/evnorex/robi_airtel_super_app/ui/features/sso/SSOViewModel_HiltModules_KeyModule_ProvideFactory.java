package com.evnorex.robi_airtel_super_app.ui.features.sso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SSOViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always yields TRUE, so the value carries no other information.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // An instance is created during class initialisation and then discarded.
      new SSOViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
