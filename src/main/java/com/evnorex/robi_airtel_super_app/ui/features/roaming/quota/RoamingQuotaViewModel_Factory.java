package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RoamingQuotaViewModel; Hilt finds it by this class name, so keep it beside
 * the view model.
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
public final class RoamingQuotaViewModel_Factory implements Factory<RoamingQuotaViewModel> {
  @Override
  public RoamingQuotaViewModel get() {
    throw null;
  }
}
