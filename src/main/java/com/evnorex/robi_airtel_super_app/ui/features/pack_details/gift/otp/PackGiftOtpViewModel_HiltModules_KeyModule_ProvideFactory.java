package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackGiftOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always returns the same boxed Boolean.TRUE, whatever state the graph is in.
    return Boolean.TRUE;
  }

  /**
   * The static block runs once, when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new PackGiftOtpViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
