/*
 * Creates EasyPlanViewModel objects for Dagger from six dependency providers held in final fields.
 * Each get() call asks every provider for a value, in the same order as the view model's
 * constructor parameters, and hands the values to newInstance, which calls that constructor
 * directly. The static create method only wraps the constructor, so graph code can build the
 * factory without using new. newInstance can also be called on its own when the dependencies are
 * already resolved.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository;
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.usecase.AccountSwitchUseCase;
import com.evnorex.robi_airtel_super_app.domain.usecase.EasyPlanUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class EasyPlanViewModel_Factory implements Factory<EasyPlanViewModel> {
  private final Provider<EasyPlanUseCase> easyPlanUseCaseProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<EasyPlanRepository> easyPlanRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AccountSwitchUseCase> accountSwitchUseCaseProvider;

  // Stores the providers without calling them, so no dependency is resolved until get() runs; a
  // null provider only fails later, when get() dereferences it.
  public EasyPlanViewModel_Factory(Provider<EasyPlanUseCase> easyPlanUseCaseProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AccountSwitchUseCase> accountSwitchUseCaseProvider) {
    this.easyPlanUseCaseProvider = easyPlanUseCaseProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.easyPlanRepositoryProvider = easyPlanRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.accountSwitchUseCaseProvider = accountSwitchUseCaseProvider;
  }

  @Override
  public EasyPlanViewModel get() {
    // Every call resolves all six providers again. Whether two calls receive the same repository
    // or storage object depends on each provider's own scoping, not on this factory.
    return newInstance(easyPlanUseCaseProvider.get(), packageRepositoryProvider.get(), easyPlanRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get(), accountSwitchUseCaseProvider.get());
  }

  // Does the same as calling the constructor, but is static so callers need no instance to start
  // from.
  public static EasyPlanViewModel_Factory create(Provider<EasyPlanUseCase> easyPlanUseCaseProvider, Provider<PackageRepository> packageRepositoryProvider, Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AccountSwitchUseCase> accountSwitchUseCaseProvider) {
    return new EasyPlanViewModel_Factory(easyPlanUseCaseProvider, packageRepositoryProvider, easyPlanRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider, accountSwitchUseCaseProvider);
  }

  public static EasyPlanViewModel newInstance(EasyPlanUseCase easyPlanUseCase, PackageRepository packageRepository, EasyPlanRepository easyPlanRepository, ProfileRepository profileRepository, PreferenceStorage preferenceStorage, AccountSwitchUseCase accountSwitchUseCase) {
    // Arguments pass straight through in declaration order with no null checks. Because all six
    // types differ, a wrong order would not compile.
    return new EasyPlanViewModel(easyPlanUseCase, packageRepository, easyPlanRepository, profileRepository, preferenceStorage, accountSwitchUseCase);
  }
}
