package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RoamingPackViewModel; Hilt finds it by this class name, so keep it beside the
 * view model.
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
public final class RoamingPackViewModel_Factory implements Factory<RoamingPackViewModel> {
  @Override
  public RoamingPackViewModel get() {
    throw null;
  }
}
