package com.evnorex.robi_airtel_super_app.domain.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCountryFromLatLonUseCase_Factory implements Factory<GetCountryFromLatLonUseCase> {
  @Override
  public GetCountryFromLatLonUseCase get() {
    throw null;
  }
}
