/*
 * Sets the azanManager field of an AlarmPermissionReceiver from a provider, which is how injection
 * reaches a receiver that the framework, not Dagger, constructs. injectMembers calls the provider
 * on every call, so whether receivers share one AzanManager depends on how that provider is
 * scoped.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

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
public final class AlarmPermissionReceiver_MembersInjector implements MembersInjector<AlarmPermissionReceiver> {
  private final Provider<AzanManager> azanManagerProvider;

  public AlarmPermissionReceiver_MembersInjector(Provider<AzanManager> azanManagerProvider) {
    this.azanManagerProvider = azanManagerProvider;
  }

  public static MembersInjector<AlarmPermissionReceiver> create(Provider<AzanManager> azanManagerProvider) {
    return new AlarmPermissionReceiver_MembersInjector(azanManagerProvider);
  }

  @Override
  public void injectMembers(AlarmPermissionReceiver instance) {
    injectAzanManager(instance, azanManagerProvider.get());
  }

  // Assigns the field directly, so azanManager must stay visible to this package; the annotation
  // records that field's name.
  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.domain.alarm.AlarmPermissionReceiver.azanManager")
  public static void injectAzanManager(AlarmPermissionReceiver instance, AzanManager azanManager) {
    instance.azanManager = azanManager;
  }
}
