/*
 * Supplies the Boolean key set value for BkashOnboardingViewModel by delegating to
 * KeyModule.provide, which returns true. The factory has no state, so create hands out one shared
 * instance. That instance lives in InstanceHolder, whose static field the JVM initializes once, on
 * first access, with no explicit locking.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing;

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
public final class BkashOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BkashOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BkashOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BkashOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BkashOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
