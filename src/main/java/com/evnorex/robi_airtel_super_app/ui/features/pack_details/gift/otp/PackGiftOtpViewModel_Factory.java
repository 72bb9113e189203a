package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory typed to PackGiftOtpViewModel. It carries no scope or qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackGiftOtpViewModel_Factory implements Factory<PackGiftOtpViewModel> {
  @Override
  public PackGiftOtpViewModel get() {
    throw null;
  }
}
