/*
 * Supplies MyFamilyRepositoryImpl from a MyFamilyApiService and PackageApiServices: create()
 * stores the two providers, and get() resolves them in that order and passes them to
 * newInstance(), which calls the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices;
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
public final class MyFamilyRepositoryImpl_Factory implements Factory<MyFamilyRepositoryImpl> {
  private final Provider<MyFamilyApiService> myFamilyApiServiceProvider;

  // The dashboard, easy-plan and package repository factories request the same PackageApiServices
  // type.
  private final Provider<PackageApiServices> packageApiServicesProvider;

  public MyFamilyRepositoryImpl_Factory(Provider<MyFamilyApiService> myFamilyApiServiceProvider, Provider<PackageApiServices> packageApiServicesProvider) {
    this.myFamilyApiServiceProvider = myFamilyApiServiceProvider;
    this.packageApiServicesProvider = packageApiServicesProvider;
  }

  @Override
  public MyFamilyRepositoryImpl get() {
    // The family service is resolved before the package services; each call produces a new
    // repository, and nothing is cached here.
    return newInstance(myFamilyApiServiceProvider.get(), packageApiServicesProvider.get());
  }

  // Captures the providers only; nothing is resolved yet.
  public static MyFamilyRepositoryImpl_Factory create(Provider<MyFamilyApiService> myFamilyApiServiceProvider, Provider<PackageApiServices> packageApiServicesProvider) {
    return new MyFamilyRepositoryImpl_Factory(myFamilyApiServiceProvider, packageApiServicesProvider);
  }

  // Argument order is the family service, then the package services.
  public static MyFamilyRepositoryImpl newInstance(MyFamilyApiService myFamilyApiService, PackageApiServices packageApiServices) {
    return new MyFamilyRepositoryImpl(myFamilyApiService, packageApiServices);
  }
}
