/*
 * Supplies the KeyModule key-set value for UnsubscribeViewModel as a Factory<Boolean>. get() and
 * provide() both delegate to KeyModule.provide(), so the result is always true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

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
public final class UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, since the factory holds no state; the holder class creates it
    // on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnsubscribeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnsubscribeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
