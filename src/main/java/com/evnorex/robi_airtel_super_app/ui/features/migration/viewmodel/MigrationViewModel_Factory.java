package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory the DI graph asks for this view model. Any call to get() ends in the throw below.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  @Override
  public MigrationViewModel get() {
    // always fails with a NullPointerException
    throw null;
  }
}
