/*
 * Adapts SaveNotificationWorker_Factory to the assisted-factory interface, so a
 * SaveNotificationWorker can be built from a Context and WorkerParameters supplied at run time.
 * The single instance wraps one delegate factory and forwards every create call to it.
 */
package com.evnorex.robi_airtel_super_app.work_manager;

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
public final class SaveNotificationWorker_AssistedFactory_Impl implements SaveNotificationWorker_AssistedFactory {
  private final SaveNotificationWorker_Factory delegateFactory;

  SaveNotificationWorker_AssistedFactory_Impl(SaveNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveNotificationWorker create(Context context, WorkerParameters workerParams) {
    // Each call returns a new worker whose repository field is already set, because the delegate's
    // get injects it before returning.
    return delegateFactory.get(context, workerParams);
  }

  public static dagger.internal.Provider<SaveNotificationWorker_AssistedFactory> createFactoryProvider(
      SaveNotificationWorker_Factory delegateFactory) {
    // The wrapper is built once and handed out through InstanceFactory, so every get on the
    // returned provider yields this same wrapper.
    return InstanceFactory.create(new SaveNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
