/*
 * Builds SaveNotificationWorker instances. The Context and WorkerParameters come from the caller,
 * and the NotificationLocalRepository comes from a provider. On every call, get first constructs
 * the worker and then assigns its repository field through SaveNotificationWorker_MembersInjector.
 */
package com.evnorex.robi_airtel_super_app.work_manager;

import android.content.Context;
import androidx.work.WorkerParameters;
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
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
public final class SaveNotificationWorker_Factory {
  // The provider's get is called once for each worker built, inside get.
  private final Provider<NotificationLocalRepository> notificationRepositoryProvider;

  public SaveNotificationWorker_Factory(Provider<NotificationLocalRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public SaveNotificationWorker get(Context context, WorkerParameters workerParams) {
    // The worker must exist before its field can be set, so the repository is not yet available
    // while the worker's constructor runs.
    SaveNotificationWorker instance = newInstance(context, workerParams);
    SaveNotificationWorker_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    return instance;
  }

  public static SaveNotificationWorker_Factory create(Provider<NotificationLocalRepository> notificationRepositoryProvider) {
    return new SaveNotificationWorker_Factory(notificationRepositoryProvider);
  }

  // This is plain construction with no injection, and the repository field stays unset until
  // injectNotificationRepository is called on the instance.
  public static SaveNotificationWorker newInstance(Context context, WorkerParameters workerParams) {
    return new SaveNotificationWorker(context, workerParams);
  }
}
