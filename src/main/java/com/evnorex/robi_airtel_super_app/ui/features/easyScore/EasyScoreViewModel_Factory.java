package com.evnorex.robi_airtel_super_app.ui.features.easyScore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyScoreViewModel_Factory implements Factory<EasyScoreViewModel> {
  @Override
  public final EasyScoreViewModel get() {
    throw null;
  }
}
