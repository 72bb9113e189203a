/*
 * Builds NotificationViewModel instances for Dagger from two providers: a notification repository
 * and a Context qualified as the application context. get pulls a value from each provider on
 * every call and constructs a new view model, so nothing is cached here. create only wraps
 * providers, and newInstance skips them for callers that already hold both dependencies.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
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
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationLocalRepository> localRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NotificationViewModel_Factory(Provider<NotificationLocalRepository> localRepositoryProvider, Provider<Context> contextProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The repository is fetched before the Context, in the constructor's parameter order.
    return newInstance(localRepositoryProvider.get(), contextProvider.get());
  }

  // Providers are stored without being called, so any work they do waits until get.
  public static NotificationViewModel_Factory create(Provider<NotificationLocalRepository> localRepositoryProvider, Provider<Context> contextProvider) {
    return new NotificationViewModel_Factory(localRepositoryProvider, contextProvider);
  }

  public static NotificationViewModel newInstance(NotificationLocalRepository localRepository, Context context) {
    return new NotificationViewModel(localRepository, context);
  }
}
