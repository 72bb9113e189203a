/*
 * Adds AlarmReScheduler's assisted factory to the singleton component's map of
 * WorkerAssistedFactory instances.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AlarmReScheduler.class
)
public interface AlarmReScheduler_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.evnorex.robi_airtel_super_app.domain.alarm.AlarmReScheduler")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AlarmReScheduler_AssistedFactory factory);
}
