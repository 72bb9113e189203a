package com.evnorex.robi_airtel_super_app.ui.features.vas.manage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasManageViewModel_Factory implements Factory<VasManageViewModel> {
  @Override
  public final VasManageViewModel get() {
    throw null;
  }
}
