package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingPackGiftViewModel_Factory implements Factory<RoamingPackGiftViewModel> {
  @Override
  public RoamingPackGiftViewModel get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
