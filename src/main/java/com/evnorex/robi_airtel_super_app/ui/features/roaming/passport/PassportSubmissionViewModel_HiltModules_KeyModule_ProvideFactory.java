package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PassportSubmissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * The Boolean only marks the view model as present in the key map, so get() always returns TRUE.
   */
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Creates one factory instance in the static initializer, which runs when the holder class is
   * first loaded.
   */
  public static final class InstanceHolder {
    static {
      new PassportSubmissionViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
