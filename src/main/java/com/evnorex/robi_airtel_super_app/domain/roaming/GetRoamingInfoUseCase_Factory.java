/*
 * Supplies GetRoamingInfoUseCase, which needs no dependencies. create() hands back one stateless
 * shared factory, while get() and newInstance() each build a new use case.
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
public final class GetRoamingInfoUseCase_Factory implements Factory<GetRoamingInfoUseCase> {
  @Override
  public GetRoamingInfoUseCase get() {
    return newInstance();
  }

  public static GetRoamingInfoUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRoamingInfoUseCase newInstance() {
    return new GetRoamingInfoUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested class so the factory is only built when create() first touches
     * InstanceHolder, with one-time initialization guaranteed by the JVM.
     */
    static final GetRoamingInfoUseCase_Factory INSTANCE = new GetRoamingInfoUseCase_Factory();
  }
}
