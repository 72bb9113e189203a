package com.evnorex.robi_airtel_super_app.ui.features.my_family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFamilyViewModel_Factory implements Factory<MyFamilyViewModel> {
  @Override
  public MyFamilyViewModel get() {
    throw null;
  }
}
