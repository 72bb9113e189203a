/*
 * Provides the Boolean true for GooglePayViewModel's key-set entry by forwarding to
 * KeyModule.provide(). create() always returns the same instance from a nested holder class, which
 * is built when the holder is first touched. get() boxes the primitive result.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay;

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
public final class GooglePayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GooglePayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GooglePayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization runs only once, so every create() call sees this one object.
     */
    static final GooglePayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GooglePayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
