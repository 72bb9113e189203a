package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DoNotDisturbViewModel_Factory implements Factory<DoNotDisturbViewModel> {
  @Override
  public final DoNotDisturbViewModel get() {
    throw null;
  }
}
