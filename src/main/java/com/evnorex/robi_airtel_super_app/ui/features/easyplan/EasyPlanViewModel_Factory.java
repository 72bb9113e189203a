package com.evnorex.robi_airtel_super_app.ui.features.easyplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EasyPlanViewModel_Factory implements Factory<EasyPlanViewModel> {
  @Override
  public EasyPlanViewModel get() {
    throw null;
  }
}
