package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DoNotDisturbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The value is always TRUE; it only marks the view model key as present.
    return Boolean.TRUE;
  }

  /**
   * The static block runs once, when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new DoNotDisturbViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
