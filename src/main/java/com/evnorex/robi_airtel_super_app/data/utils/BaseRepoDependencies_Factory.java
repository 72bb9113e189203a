/*
 * Creates BaseRepoDependencies, which needs no inputs, so the factory has no fields and get simply
 * calls the no-argument constructor.
 */
package com.evnorex.robi_airtel_super_app.data.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class BaseRepoDependencies_Factory implements Factory<BaseRepoDependencies> {
  @Override
  public BaseRepoDependencies get() {
    return newInstance();
  }

  // Every create call returns the same factory held in InstanceHolder. The JVM initialises that
  // nested class once, on first access, so the single factory is made lazily under the class
  // initialisation lock.
  public static BaseRepoDependencies_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseRepoDependencies newInstance() {
    // Each call still makes a new BaseRepoDependencies; only the factory is shared.
    return new BaseRepoDependencies();
  }

  private static final class InstanceHolder {
    static final BaseRepoDependencies_Factory INSTANCE = new BaseRepoDependencies_Factory();
  }
}
