package com.evnorex.robi_airtel_super_app.ui.features.offers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The value is always TRUE. Only the presence of this entry under the ViewModel's key matters.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OffersViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
