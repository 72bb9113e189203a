package com.evnorex.robi_airtel_super_app.ui.features.vas.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always TRUE. The entry's presence, not its value, marks VasDetailsViewModel in Hilt's
    // view-model key set.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new VasDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
