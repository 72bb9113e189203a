/*
 * Supplies KeyModule's true key-set entry to Dagger through one shared factory. The factory has no
 * dependencies, so create always returns the same lazily made instance. Both get and provide
 * forward to KeyModule.provide.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing;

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
public final class RoamingDashBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoamingDashBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoamingDashBoardViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built the first time create runs, when the JVM initializes this holder class.
  private static final class InstanceHolder {
    static final RoamingDashBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoamingDashBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
