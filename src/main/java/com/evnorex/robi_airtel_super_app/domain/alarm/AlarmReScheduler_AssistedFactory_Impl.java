/*
 * Adapts AlarmReScheduler_Factory to the AlarmReScheduler_AssistedFactory interface: the runtime
 * Context and WorkerParameters passed to create go to the delegate, which adds the injected
 * dependencies.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.content.Context;
import androidx.work.WorkerParameters;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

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
public final class AlarmReScheduler_AssistedFactory_Impl implements AlarmReScheduler_AssistedFactory {
  private final AlarmReScheduler_Factory delegateFactory;

  AlarmReScheduler_AssistedFactory_Impl(AlarmReScheduler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AlarmReScheduler create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static dagger.internal.Provider<AlarmReScheduler_AssistedFactory> createFactoryProvider(
      AlarmReScheduler_Factory delegateFactory) {
    // Wraps one Impl in an InstanceFactory, so every request for the assisted factory returns that
    // same object, while each create call still yields a new worker.
    return InstanceFactory.create(new AlarmReScheduler_AssistedFactory_Impl(delegateFactory));
  }
}
