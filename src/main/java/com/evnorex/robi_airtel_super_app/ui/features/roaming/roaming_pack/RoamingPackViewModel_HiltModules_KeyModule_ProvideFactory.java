package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provider for the Boolean that marks RoamingPackViewModel in Hilt's view model key set.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoamingPackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // The value is always TRUE. Only the key's presence matters, not the value.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // Only the static initializer runs, once, when this holder class is first initialized.
  public static final class InstanceHolder {
    static {
      new RoamingPackViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
