/*
 * Builds ClearPointConversionCache objects for Dagger from a LoyaltyRepository taken from the
 * stored provider at call time. create() and the public constructor do the same thing, and
 * newInstance() builds one directly from a ready repository without any provider.
 */
package com.evnorex.robi_airtel_super_app.domain.pack_purchase;

import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository;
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
public final class ClearPointConversionCache_Factory implements Factory<ClearPointConversionCache> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  public ClearPointConversionCache_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public ClearPointConversionCache get() {
    // Returns a fresh object per call; if the stored provider is null, this line throws
    // NullPointerException, since nothing checks it earlier.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static ClearPointConversionCache_Factory create(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new ClearPointConversionCache_Factory(loyaltyRepositoryProvider);
  }

  // Static, so callers can build the cache without wrapping the repository in a provider.
  public static ClearPointConversionCache newInstance(LoyaltyRepository loyaltyRepository) {
    return new ClearPointConversionCache(loyaltyRepository);
  }
}
