/*
 * Dagger factory for KeyModule's boolean binding. get and provide both delegate to
 * KeyModule.provide, and create hands out one shared instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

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
public final class SocialLoginPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The holder class delays building that single instance until create is first called, through
  // JVM class initialization.
  public static SocialLoginPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SocialLoginPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SocialLoginPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialLoginPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
