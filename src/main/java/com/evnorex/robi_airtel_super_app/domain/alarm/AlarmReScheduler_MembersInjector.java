package com.evnorex.robi_airtel_super_app.domain.alarm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills the injectable fields of an existing AlarmReScheduler.
 */
@DaggerGenerated
@QualifierMetadata
public final class AlarmReScheduler_MembersInjector implements MembersInjector<AlarmReScheduler> {
  @Override
  public void injectMembers(AlarmReScheduler instance) {
    throw null;
  }
}
