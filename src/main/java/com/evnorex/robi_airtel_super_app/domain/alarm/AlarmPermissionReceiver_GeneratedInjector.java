/*
 * The singleton Hilt component implements this entry point; Hilt_AlarmPermissionReceiver casts the
 * component to this type and calls inject on itself.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlarmPermissionReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AlarmPermissionReceiver_GeneratedInjector {
  void inject(AlarmPermissionReceiver alarmPermissionReceiver);
}
