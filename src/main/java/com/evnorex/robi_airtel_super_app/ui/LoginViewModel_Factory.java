package com.evnorex.robi_airtel_super_app.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  @Override
  public final LoginViewModel get() {
    throw null;
  }
}
