/*
 * Creates GetRoamingBalanceUseCase, which takes no constructor arguments. The factory therefore
 * has no state, and one shared factory instance serves all callers, while each get() still returns
 * a new use case.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetRoamingBalanceUseCase_Factory implements Factory<GetRoamingBalanceUseCase> {
  @Override
  public GetRoamingBalanceUseCase get() {
    return newInstance();
  }

  public static GetRoamingBalanceUseCase_Factory create() {
    // The holder class is initialized on its first use under Java class-loading rules, so INSTANCE
    // is built lazily and exactly once without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static GetRoamingBalanceUseCase newInstance() {
    return new GetRoamingBalanceUseCase();
  }

  private static final class InstanceHolder {
    static final GetRoamingBalanceUseCase_Factory INSTANCE = new GetRoamingBalanceUseCase_Factory();
  }
}
