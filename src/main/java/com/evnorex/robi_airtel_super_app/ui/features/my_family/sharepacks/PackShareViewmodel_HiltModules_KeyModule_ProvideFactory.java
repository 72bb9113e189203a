/*
 * Supplies KeyModule's key-set entry for PackShareViewmodel as a Factory<Boolean>. get() boxes the
 * result of the static provide(), which delegates to KeyModule.provide() and so always yields
 * true. Because the factory holds no state, create() returns one shared instance kept in
 * InstanceHolder rather than building a new factory per call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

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
public final class PackShareViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PackShareViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PackShareViewmodel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised only when create() first reads INSTANCE, and JVM class
  // initialisation runs once, so every caller gets the same object.
  private static final class InstanceHolder {
    static final PackShareViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackShareViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
