package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ProfilePictureViewModel. It has no provider fields, so get() is handed no
 * injected dependencies.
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
public final class ProfilePictureViewModel_Factory implements Factory<ProfilePictureViewModel> {
  @Override
  public ProfilePictureViewModel get() {
    throw null;
  }
}
