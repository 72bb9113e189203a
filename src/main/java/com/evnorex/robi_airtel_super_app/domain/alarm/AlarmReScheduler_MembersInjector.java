/*
 * Injects AzanManager and MainRepository into an existing AlarmReScheduler by writing its fields
 * directly. AlarmReScheduler_Factory.get calls the static inject methods right after building the
 * worker, and injectMembers serves callers that hold only this MembersInjector.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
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
public final class AlarmReScheduler_MembersInjector implements MembersInjector<AlarmReScheduler> {
  private final Provider<AzanManager> azanaManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public AlarmReScheduler_MembersInjector(Provider<AzanManager> azanaManagerProvider, Provider<MainRepository> mainRepositoryProvider) {
    this.azanaManagerProvider = azanaManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  public static MembersInjector<AlarmReScheduler> create(Provider<AzanManager> azanaManagerProvider, Provider<MainRepository> mainRepositoryProvider) {
    return new AlarmReScheduler_MembersInjector(azanaManagerProvider, mainRepositoryProvider);
  }

  @Override
  public void injectMembers(AlarmReScheduler instance) {
    // Sets azanaManager before mainRepository and calls both providers on every call; if the first
    // provider throws, mainRepository stays unset.
    injectAzanaManager(instance, azanaManagerProvider.get());
    injectMainRepository(instance, mainRepositoryProvider.get());
  }

  // The field name azanaManager appears both in this annotation string and in the assignment, so
  // renaming the field on AlarmReScheduler means changing both together.
  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.domain.alarm.AlarmReScheduler.azanaManager")
  public static void injectAzanaManager(AlarmReScheduler instance, AzanManager azanaManager) {
    instance.azanaManager = azanaManager;
  }

  // The same direct field write for mainRepository, so that field also must stay visible to this
  // package.
  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.domain.alarm.AlarmReScheduler.mainRepository")
  public static void injectMainRepository(AlarmReScheduler instance, MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }
}
