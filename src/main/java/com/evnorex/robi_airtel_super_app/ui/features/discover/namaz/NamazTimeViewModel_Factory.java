package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Every call to get() throws, so no NamazTimeViewModel can be obtained through this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NamazTimeViewModel_Factory implements Factory<NamazTimeViewModel> {
  @Override
  public NamazTimeViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
