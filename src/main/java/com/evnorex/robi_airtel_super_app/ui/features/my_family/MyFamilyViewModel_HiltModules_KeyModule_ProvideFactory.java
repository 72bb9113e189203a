package com.evnorex.robi_airtel_super_app.ui.features.my_family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFamilyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE; the factory has no inputs and returns the same value on every call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MyFamilyViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
