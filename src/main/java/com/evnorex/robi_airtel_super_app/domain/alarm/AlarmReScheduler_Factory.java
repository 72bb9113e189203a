/*
 * Builds AlarmReScheduler workers from two kinds of input: Context and WorkerParameters come with
 * each call, and AzanManager and MainRepository come from providers. It does not implement Factory
 * because get needs those two runtime arguments.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.content.Context;
import androidx.work.WorkerParameters;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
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
public final class AlarmReScheduler_Factory {
  private final Provider<AzanManager> azanaManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public AlarmReScheduler_Factory(Provider<AzanManager> azanaManagerProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.azanaManagerProvider = azanaManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  public AlarmReScheduler get(Context context, WorkerParameters workerParams) {
    // The worker is built first and its fields are filled after, so its constructor runs before
    // azanaManager and mainRepository are set and must not read them; both providers are called
    // again on each get.
    AlarmReScheduler instance = newInstance(context, workerParams);
    AlarmReScheduler_MembersInjector.injectAzanaManager(instance, azanaManagerProvider.get());
    AlarmReScheduler_MembersInjector.injectMainRepository(instance, mainRepositoryProvider.get());
    return instance;
  }

  public static AlarmReScheduler_Factory create(Provider<AzanManager> azanaManagerProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new AlarmReScheduler_Factory(azanaManagerProvider, mainRepositoryProvider);
  }

  // Returns a worker whose injected fields are still unset; a caller that uses it directly must
  // fill them through AlarmReScheduler_MembersInjector.
  public static AlarmReScheduler newInstance(Context context, WorkerParameters workerParams) {
    return new AlarmReScheduler(context, workerParams);
  }
}
