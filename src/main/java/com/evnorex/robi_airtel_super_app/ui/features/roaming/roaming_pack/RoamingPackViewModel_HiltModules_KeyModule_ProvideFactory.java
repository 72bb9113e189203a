/*
 * Factory for KeyModule's key-set entry. get and the static provide both return
 * KeyModule.provide(), which is always true. create hands out one shared instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack;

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
public final class RoamingPackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoamingPackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Per Java class initialization, the instance is built on first access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoamingPackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RoamingPackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoamingPackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
