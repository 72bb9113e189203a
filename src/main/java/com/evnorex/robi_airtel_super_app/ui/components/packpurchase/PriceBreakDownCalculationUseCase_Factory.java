/*
 * Dagger factory for PriceBreakDownCalculationUseCase, which is built with no dependencies. create
 * returns one shared factory, while get builds a new use case on each call.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packpurchase;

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
public final class PriceBreakDownCalculationUseCase_Factory implements Factory<PriceBreakDownCalculationUseCase> {
  @Override
  public PriceBreakDownCalculationUseCase get() {
    // No caching takes place, so two get calls yield two distinct use case objects.
    return newInstance();
  }

  public static PriceBreakDownCalculationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceBreakDownCalculationUseCase newInstance() {
    return new PriceBreakDownCalculationUseCase();
  }

  // The holder class is initialized only when create first reads INSTANCE, so the shared factory
  // is built lazily and once under JVM class initialization rules.
  private static final class InstanceHolder {
    static final PriceBreakDownCalculationUseCase_Factory INSTANCE = new PriceBreakDownCalculationUseCase_Factory();
  }
}
