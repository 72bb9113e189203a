package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for GiftOtpViewModel, so Hilt can resolve that view model type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftOtpViewModel_Factory implements Factory<GiftOtpViewModel> {
  @Override
  public GiftOtpViewModel get() {
    throw null;
  }

}
