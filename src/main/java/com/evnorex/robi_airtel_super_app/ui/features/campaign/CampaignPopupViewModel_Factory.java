/*
 * Dagger factory that builds CampaignPopupViewModel from three providers: a customer-specific
 * repository, an application Context and an OkHttp cache manager. get() pulls one value from each
 * provider and passes them to newInstance, which calls the view model constructor directly.
 * create() only wraps the providers in a new factory. The QualifierMetadata entry records that the
 * Context dependency carries the ApplicationContext qualifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepository;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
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
public final class CampaignPopupViewModel_Factory implements Factory<CampaignPopupViewModel> {
  // Providers are held rather than values, so each get() call asks them again; whether that yields
  // a new or shared object depends on each provider's own scope.
  private final Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  public CampaignPopupViewModel_Factory(Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider, Provider<Context> contextProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    this.customerSpecificRepositoryProvider = customerSpecificRepositoryProvider;
    this.contextProvider = contextProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
  }

  @Override
  public CampaignPopupViewModel get() {
    // Dependencies are fetched in constructor order: repository, then context, then cache manager.
    return newInstance(customerSpecificRepositoryProvider.get(), contextProvider.get(), okHttpCacheManagerProvider.get());
  }

  public static CampaignPopupViewModel_Factory create(Provider<CustomerSpecificRepository> customerSpecificRepositoryProvider, Provider<Context> contextProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    return new CampaignPopupViewModel_Factory(customerSpecificRepositoryProvider, contextProvider, okHttpCacheManagerProvider);
  }

  // Builds the view model from already resolved values without touching any provider.
  public static CampaignPopupViewModel newInstance(CustomerSpecificRepository customerSpecificRepository, Context context, OkHttpCacheManager okHttpCacheManager) {
    return new CampaignPopupViewModel(customerSpecificRepository, context, okHttpCacheManager);
  }
}
