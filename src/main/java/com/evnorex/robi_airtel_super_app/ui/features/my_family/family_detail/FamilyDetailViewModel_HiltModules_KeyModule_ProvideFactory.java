/*
 * Supplies the key-set entry for FamilyDetailViewModel. get calls the static provide, which
 * forwards to KeyModule.provide, so the result is always true. create returns one shared instance
 * held in InstanceHolder. The JVM initializes that holder class on first access, so the instance
 * is not built until create is first called.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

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
public final class FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FamilyDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
