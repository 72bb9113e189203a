/*
 * A Dagger factory that supplies the PaymentsClient binding. get() pulls a Context from the
 * injected provider and passes it to the static providePaymentsClient, which calls the
 * GooglePayModule object's provider method. The scope metadata marks the binding as a singleton,
 * but the factory itself builds a new client on every get() call.
 */
package com.evnorex.robi_airtel_super_app.di;

import android.content.Context;
import com.google.android.gms.wallet.PaymentsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class GooglePayModule_ProvidePaymentsClientFactory implements Factory<PaymentsClient> {
  private final Provider<Context> contextProvider;

  public GooglePayModule_ProvidePaymentsClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentsClient get() {
    return providePaymentsClient(contextProvider.get());
  }

  public static GooglePayModule_ProvidePaymentsClientFactory create(Provider<Context> contextProvider) {
    return new GooglePayModule_ProvidePaymentsClientFactory(contextProvider);
  }

  public static PaymentsClient providePaymentsClient(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so no null client ever
    // reaches a consumer.
    return Preconditions.checkNotNullFromProvides(GooglePayModule.INSTANCE.providePaymentsClient(context));
  }
}
