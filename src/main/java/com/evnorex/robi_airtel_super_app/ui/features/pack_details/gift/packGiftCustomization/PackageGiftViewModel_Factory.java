package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that the generated graph uses to supply PackageGiftViewModel.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PackageGiftViewModel_Factory implements Factory<PackageGiftViewModel> {
  @Override
  public final PackageGiftViewModel get() {
    throw null;
  }
}
