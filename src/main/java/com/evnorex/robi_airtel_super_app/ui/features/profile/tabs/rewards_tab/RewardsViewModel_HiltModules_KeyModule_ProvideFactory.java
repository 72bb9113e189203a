/*
 * Dagger factory for the Boolean that KeyModule.provide contributes. It holds no state, so one
 * shared instance serves every caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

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
public final class RewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  public static RewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardsViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when this holder class is first initialized, which happens once, so every
  // create() call returns the same object.
  private static final class InstanceHolder {
    static final RewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
