package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrendingOfferViewModel_Factory implements Factory<TrendingOfferViewModel> {

  @Override
  public final TrendingOfferViewModel get() {
    throw null;
  }
}
