package com.evnorex.robi_airtel_super_app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Always returns Boolean.TRUE, whatever the state.
   */
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The static block builds one instance on first class load and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
