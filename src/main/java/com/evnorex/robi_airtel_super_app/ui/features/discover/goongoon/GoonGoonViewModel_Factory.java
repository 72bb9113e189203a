package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Every call to get() throws, so no GoonGoonViewModel can be obtained through this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoonGoonViewModel_Factory implements Factory<GoonGoonViewModel> {
  @Override
  public GoonGoonViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
