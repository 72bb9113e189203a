package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AxentecViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always returns Boolean.TRUE and reads no dependencies or state.
    return Boolean.TRUE;
  }

  // The static block builds one factory when the holder class is first loaded. That instance is
  // not stored anywhere.
  public static final class InstanceHolder {
    static {
      new AxentecViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
