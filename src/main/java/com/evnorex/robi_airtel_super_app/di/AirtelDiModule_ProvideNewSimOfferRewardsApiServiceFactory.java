/*
 * Exposes AirtelDiModule's provideNewSimOfferRewardsApiService as a Factory. get takes the
 * Retrofit instance from its provider and asks the module's shared INSTANCE to produce the
 * NewSimOfferRewardsApiService from it.
 */
package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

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
public final class AirtelDiModule_ProvideNewSimOfferRewardsApiServiceFactory implements Factory<NewSimOfferRewardsApiService> {
  // This is the unqualified Retrofit key, the same one every DataModule service factory in this
  // package draws on.
  private final Provider<Retrofit> retrofitProvider;

  public AirtelDiModule_ProvideNewSimOfferRewardsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewSimOfferRewardsApiService get() {
    return provideNewSimOfferRewardsApiService(retrofitProvider.get());
  }

  public static AirtelDiModule_ProvideNewSimOfferRewardsApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AirtelDiModule_ProvideNewSimOfferRewardsApiServiceFactory(retrofitProvider);
  }

  public static NewSimOfferRewardsApiService provideNewSimOfferRewardsApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // service therefore surfaces here at injection time, not later at first use.
    return Preconditions.checkNotNullFromProvides(AirtelDiModule.INSTANCE.provideNewSimOfferRewardsApiService(retrofit));
  }
}
