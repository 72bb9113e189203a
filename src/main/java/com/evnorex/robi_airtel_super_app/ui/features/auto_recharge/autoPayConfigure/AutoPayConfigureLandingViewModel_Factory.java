package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for AutoPayConfigureLandingViewModel. It holds no provider fields because get()
 * takes nothing from the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoPayConfigureLandingViewModel_Factory implements Factory<AutoPayConfigureLandingViewModel> {
  @Override
  public AutoPayConfigureLandingViewModel get() {
    throw new NullPointerException();
  }
}
