package com.evnorex.robi_airtel_super_app.ui.features.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkInitiatorViewModel_Factory implements Factory<DeeplinkInitiatorViewModel> {
  @Override
  public final DeeplinkInitiatorViewModel get() {
    throw null;
  }
}
