/*
 * Exposes KeyModule's key-set entry for VoLTEViewModel as a Factory<Boolean>. Its get() and
 * provide() both return KeyModule.provide(), which is true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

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
public final class VoLTEViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoLTEViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single stateless instance is shared; the nested holder class builds it the first time
    // InstanceHolder is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoLTEViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VoLTEViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoLTEViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
