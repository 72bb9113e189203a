package com.evnorex.robi_airtel_super_app.ui.features.vas.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasOtpViewModel_Factory implements Factory<VasOtpViewModel> {
  @Override
  public final VasOtpViewModel get() {
    throw null;
  }
}
