package com.evnorex.robi_airtel_super_app.ui.features.sso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SSOViewModel_Factory implements Factory<SSOViewModel> {
  @Override
  public SSOViewModel get() {
    throw null;
  }
}
