package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for GuestLandingViewModel, used by the Hilt ViewModel map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestLandingViewModel_Factory implements Factory<GuestLandingViewModel> {
  @Override
  public GuestLandingViewModel get() {
    throw null;
  }
}
