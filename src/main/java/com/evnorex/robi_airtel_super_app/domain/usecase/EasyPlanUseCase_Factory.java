/*
 * Builds EasyPlanUseCase from an EasyPlanRepository, preference storage and an EasyPlanDao, so the
 * use case gets both a repository and a DAO. No scope is recorded here. Each get() resolves the
 * three providers afresh and returns a new use case.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao;
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository;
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
public final class EasyPlanUseCase_Factory implements Factory<EasyPlanUseCase> {
  private final Provider<EasyPlanRepository> repositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // Resolved like the other providers on each get(); the factory passes the DAO to the use case as
  // its third argument.
  private final Provider<EasyPlanDao> easyPlanDaoProvider;

  public EasyPlanUseCase_Factory(Provider<EasyPlanRepository> repositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<EasyPlanDao> easyPlanDaoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.easyPlanDaoProvider = easyPlanDaoProvider;
  }

  @Override
  public EasyPlanUseCase get() {
    return newInstance(repositoryProvider.get(), preferenceStorageProvider.get(), easyPlanDaoProvider.get());
  }

  public static EasyPlanUseCase_Factory create(Provider<EasyPlanRepository> repositoryProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<EasyPlanDao> easyPlanDaoProvider) {
    return new EasyPlanUseCase_Factory(repositoryProvider, preferenceStorageProvider, easyPlanDaoProvider);
  }

  // Direct path for callers that already hold the three objects; arguments are forwarded
  // unchecked, so nulls reach the use case constructor as given.
  public static EasyPlanUseCase newInstance(EasyPlanRepository repository, PreferenceStorage preferenceStorage, EasyPlanDao easyPlanDao) {
    return new EasyPlanUseCase(repository, preferenceStorage, easyPlanDao);
  }
}
