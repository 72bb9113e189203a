/*
 * Builds GooglePayViewModel for Dagger from a PaymentsClient provider. get() asks the provider for
 * a client on every call and passes it to newInstance, which calls the view model constructor, so
 * each call yields a new view model. create() wraps a provider in a new factory, and newInstance
 * serves callers that already hold a client.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay;

import com.google.android.gms.wallet.PaymentsClient;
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
public final class GooglePayViewModel_Factory implements Factory<GooglePayViewModel> {
  private final Provider<PaymentsClient> paymentsClientProvider;

  public GooglePayViewModel_Factory(Provider<PaymentsClient> paymentsClientProvider) {
    this.paymentsClientProvider = paymentsClientProvider;
  }

  @Override
  public GooglePayViewModel get() {
    return newInstance(paymentsClientProvider.get());
  }

  public static GooglePayViewModel_Factory create(Provider<PaymentsClient> paymentsClientProvider) {
    return new GooglePayViewModel_Factory(paymentsClientProvider);
  }

  public static GooglePayViewModel newInstance(PaymentsClient paymentsClient) {
    return new GooglePayViewModel(paymentsClient);
  }
}
