package com.evnorex.robi_airtel_super_app.ui.features.super_sunday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSimOfferViewModel_Factory implements Factory<NewSimOfferViewModel> {
  @Override
  public final NewSimOfferViewModel get() {
    throw null;
  }
}
