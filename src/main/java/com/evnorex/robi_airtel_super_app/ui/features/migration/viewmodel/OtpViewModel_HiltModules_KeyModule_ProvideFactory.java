package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Every call returns the same Boolean.TRUE. No state is read, so the result cannot vary.
   */
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Loading InstanceHolder constructs one factory in its static block but keeps no reference to
   * it.
   */
  public static final class InstanceHolder {
    static {
      new OtpViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
