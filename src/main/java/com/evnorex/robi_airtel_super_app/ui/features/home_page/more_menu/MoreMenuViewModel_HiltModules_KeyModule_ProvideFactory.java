/*
 * Dagger factory for MoreMenuViewModel's key set entry. get and provide both return
 * KeyModule.provide(). create hands out one shared instance instead of building a new factory each
 * time.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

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
public final class MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoreMenuViewModel_HiltModules.KeyModule.provide();
  }

  // JVM class initialization creates INSTANCE once, on the first call to create, without explicit
  // locking.
  private static final class InstanceHolder {
    static final MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
