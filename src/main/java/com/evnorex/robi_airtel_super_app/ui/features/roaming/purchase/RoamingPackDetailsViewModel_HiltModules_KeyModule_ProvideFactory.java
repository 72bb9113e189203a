/*
 * Dagger factory for KeyModule's Boolean key set entry, which is always the constant true from
 * KeyModule.provide. create hands out one shared instance, and get only boxes the result of the
 * static provide.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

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
public final class RoamingPackDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoamingPackDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoamingPackDetailsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class idiom: the JVM creates INSTANCE once, when create first touches this nested
  // class, and not when the outer class loads.
  private static final class InstanceHolder {
    static final RoamingPackDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoamingPackDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
