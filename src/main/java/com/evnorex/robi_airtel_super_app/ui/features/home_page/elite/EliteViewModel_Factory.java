package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory registered as the provider of EliteViewModel instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EliteViewModel_Factory implements Factory<EliteViewModel> {
  @Override
  public EliteViewModel get() {
    throw null;
  }
}
