package com.evnorex.robi_airtel_super_app.gen_utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LocalBroadCastUtils_Factory implements Factory<LocalBroadCastUtils> {
  @Override
  public final LocalBroadCastUtils get() {
    throw null;
  }
}
