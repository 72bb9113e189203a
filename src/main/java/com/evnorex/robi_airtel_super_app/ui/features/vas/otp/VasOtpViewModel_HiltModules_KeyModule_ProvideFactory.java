package com.evnorex.robi_airtel_super_app.ui.features.vas.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Returns TRUE on every call, so the Boolean carries nothing beyond the binding's existence.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new VasOtpViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
