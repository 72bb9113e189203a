/*
 * Supplies EasyPlanRepositoryImpl from an easy-plan API service, an EasyPlanDao from the
 * local_storage.db package, the PackageApiServices and PreferenceStorage. create() stores the four
 * providers, and each get() resolves them in constructor order and passes them to newInstance(),
 * which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class EasyPlanRepositoryImpl_Factory implements Factory<EasyPlanRepositoryImpl> {
  private final Provider<EasyPlanApiService> easyPlanApiServiceProvider;

  // The second argument, between the easy-plan service and the package services.
  private final Provider<EasyPlanDao> easyPlanDaoProvider;

  // Although named packagesServicesProvider, it yields PackageApiServices, the same type the
  // dashboard, family and package repository factories request.
  private final Provider<PackageApiServices> packagesServicesProvider;

  // PreferenceStorage, the last argument.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public EasyPlanRepositoryImpl_Factory(Provider<EasyPlanApiService> easyPlanApiServiceProvider, Provider<EasyPlanDao> easyPlanDaoProvider, Provider<PackageApiServices> packagesServicesProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.easyPlanApiServiceProvider = easyPlanApiServiceProvider;
    this.easyPlanDaoProvider = easyPlanDaoProvider;
    this.packagesServicesProvider = packagesServicesProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public EasyPlanRepositoryImpl get() {
    // Resolution order is API service, DAO, package services, then storage; each call makes a new
    // repository.
    return newInstance(easyPlanApiServiceProvider.get(), easyPlanDaoProvider.get(), packagesServicesProvider.get(), preferenceStorageProvider.get());
  }

  // Stores the four providers without resolving any of them.
  public static EasyPlanRepositoryImpl_Factory create(Provider<EasyPlanApiService> easyPlanApiServiceProvider, Provider<EasyPlanDao> easyPlanDaoProvider, Provider<PackageApiServices> packagesServicesProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new EasyPlanRepositoryImpl_Factory(easyPlanApiServiceProvider, easyPlanDaoProvider, packagesServicesProvider, preferenceStorageProvider);
  }

  // Argument order must match the EasyPlanRepositoryImpl constructor.
  public static EasyPlanRepositoryImpl newInstance(EasyPlanApiService easyPlanApiService, EasyPlanDao easyPlanDao, PackageApiServices packagesServices, PreferenceStorage preferenceStorage) {
    return new EasyPlanRepositoryImpl(easyPlanApiService, easyPlanDao, packagesServices, preferenceStorage);
  }
}
