package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for HomeProfileViewModel; the suppressions cover the raw and unchecked types in
 * provider code.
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
public final class HomeProfileViewModel_Factory implements Factory<HomeProfileViewModel> {
  @Override
  public HomeProfileViewModel get() {
    throw null;
  }
}
