package com.evnorex.robi_airtel_super_app.ui.components.googlePay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory typed to GooglePayViewModel; get() is the only member this class exposes.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePayViewModel_Factory implements Factory<GooglePayViewModel> {
  @Override
  public GooglePayViewModel get() {
    throw null;
  }
}
