package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies VoLTEViewModel to the ViewModel graph.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VoLTEViewModel_Factory implements Factory<VoLTEViewModel> {
  @Override
  public final VoLTEViewModel get() {
    throw null;
  }
}
