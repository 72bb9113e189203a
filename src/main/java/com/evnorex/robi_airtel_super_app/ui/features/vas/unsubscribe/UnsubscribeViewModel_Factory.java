package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies UnsubscribeViewModel to the ViewModel graph.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UnsubscribeViewModel_Factory implements Factory<UnsubscribeViewModel> {
  @Override
  public final UnsubscribeViewModel get() {
    throw null;
  }
}
