/*
 * Supplies the key-set entry for SimInfoViewModel as a Dagger factory: get delegates to provide,
 * which returns KeyModule.provide() and so is always true. One shared factory instance lives in
 * InstanceHolder. It is created by class initialization the first time create is called, which the
 * JVM performs once even when threads race.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo;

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
public final class SimInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SimInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SimInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SimInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
