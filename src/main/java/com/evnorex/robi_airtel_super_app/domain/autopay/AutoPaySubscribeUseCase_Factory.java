/*
 * Factory for AutoPaySubscribeUseCase, which needs no dependencies. create always returns one
 * shared factory kept in a lazily loaded holder class, while get builds a new use case on every
 * call.
 */
package com.evnorex.robi_airtel_super_app.domain.autopay;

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
public final class AutoPaySubscribeUseCase_Factory implements Factory<AutoPaySubscribeUseCase> {
  @Override
  public AutoPaySubscribeUseCase get() {
    return newInstance();
  }

  public static AutoPaySubscribeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoPaySubscribeUseCase newInstance() {
    return new AutoPaySubscribeUseCase();
  }

  // The JVM initializes this holder class only on first access, so INSTANCE is created once,
  // without explicit locking, even when threads call create at the same time.
  private static final class InstanceHolder {
    static final AutoPaySubscribeUseCase_Factory INSTANCE = new AutoPaySubscribeUseCase_Factory();
  }
}
