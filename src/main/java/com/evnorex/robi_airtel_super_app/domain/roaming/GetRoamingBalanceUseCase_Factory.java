package com.evnorex.robi_airtel_super_app.domain.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRoamingBalanceUseCase_Factory implements Factory<GetRoamingBalanceUseCase> {
  @Override
  public GetRoamingBalanceUseCase get() {
    // Returns a new instance on every call; nothing here caches or shares it.
    return new GetRoamingBalanceUseCase();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, the first time this class is initialized.
   */
  public static final class InstanceHolder {
    static final GetRoamingBalanceUseCase_Factory INSTANCE = new GetRoamingBalanceUseCase_Factory();

    private InstanceHolder() {}
  }
}
