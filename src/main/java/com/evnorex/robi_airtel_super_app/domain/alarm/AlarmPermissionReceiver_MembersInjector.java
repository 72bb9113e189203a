package com.evnorex.robi_airtel_super_app.domain.alarm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills the injectable fields of an existing AlarmPermissionReceiver.
 */
@QualifierMetadata
@DaggerGenerated
public final class AlarmPermissionReceiver_MembersInjector implements MembersInjector<AlarmPermissionReceiver> {
  @Override
  public void injectMembers(AlarmPermissionReceiver instance) {
    throw null;
  }
}
