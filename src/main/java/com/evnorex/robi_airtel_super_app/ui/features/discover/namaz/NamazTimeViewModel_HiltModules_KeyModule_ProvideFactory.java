/*
 * Exposes the KeyModule key-set entry as a Dagger Factory of Boolean. Both get and provide
 * delegate to NamazTimeViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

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
public final class NamazTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The factory holds no state, so create hands back one shared instance.
  public static NamazTimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NamazTimeViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building that instance until create first runs, and JVM class
  // initialization ensures it is built only once.
  private static final class InstanceHolder {
    static final NamazTimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NamazTimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
