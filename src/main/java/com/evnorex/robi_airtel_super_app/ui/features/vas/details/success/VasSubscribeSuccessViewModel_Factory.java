package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the success screen's view model. Its get() does not build the view model itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasSubscribeSuccessViewModel_Factory implements Factory<VasSubscribeSuccessViewModel> {
  @Override
  public final VasSubscribeSuccessViewModel get() {
    throw null;
  }
}
