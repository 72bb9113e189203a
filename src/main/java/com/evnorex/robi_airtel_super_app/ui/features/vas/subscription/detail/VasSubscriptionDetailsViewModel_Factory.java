package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for VasSubscriptionDetailsViewModel. It holds no providers of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasSubscriptionDetailsViewModel_Factory implements Factory<VasSubscriptionDetailsViewModel> {
  
  @Override
  public VasSubscriptionDetailsViewModel get() {
    throw null;
  }

}
