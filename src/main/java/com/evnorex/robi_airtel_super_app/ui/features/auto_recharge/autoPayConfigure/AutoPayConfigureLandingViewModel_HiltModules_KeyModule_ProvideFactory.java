package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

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
public final class AutoPayConfigureLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Always returns TRUE. The constant value carries no data; only the binding it belongs to
  // differs.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // The static initializer creates one factory instance when the holder class first loads.
  public static final class InstanceHolder {
    static {
      new AutoPayConfigureLandingViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
