package com.evnorex.robi_airtel_super_app.ui.features.binge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type bound to BingeViewModel; get() is its only member.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BingeViewModel_Factory implements Factory<BingeViewModel> {
  @Override
  public BingeViewModel get() {
    throw null;
  }
}
