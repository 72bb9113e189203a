/*
 * Sets the notificationRepository field of an already constructed SaveNotificationWorker.
 * injectMembers takes a repository from its provider and hands it to the static setter.
 * SaveNotificationWorker_Factory also calls that setter directly, with a repository it has
 * obtained itself.
 */
package com.evnorex.robi_airtel_super_app.work_manager;

import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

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
public final class SaveNotificationWorker_MembersInjector implements MembersInjector<SaveNotificationWorker> {
  // The provider is read again on each injectMembers call and is not cached here.
  private final Provider<NotificationLocalRepository> notificationRepositoryProvider;

  public SaveNotificationWorker_MembersInjector(Provider<NotificationLocalRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<SaveNotificationWorker> create(Provider<NotificationLocalRepository> notificationRepositoryProvider) {
    return new SaveNotificationWorker_MembersInjector(notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(SaveNotificationWorker instance) {
    // Calling injectMembers twice on the same worker overwrites the field with whatever the second
    // provider get returns.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.work_manager.SaveNotificationWorker.notificationRepository")
  public static void injectNotificationRepository(SaveNotificationWorker instance, NotificationLocalRepository notificationRepository) {
    // This is a direct field write, so the field cannot be private, and a null argument is stored
    // as null.
    instance.notificationRepository = notificationRepository;
  }
}
