/*
 * Factory for the key-set entry. get delegates to provide, which returns the key module's marker
 * value of true. The factory itself is one lazily created instance held in a nested class.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EliteLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, so callers always see Boolean TRUE.
    return provide();
  }

  public static EliteLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder instance on every call, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EliteLandingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EliteLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EliteLandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
