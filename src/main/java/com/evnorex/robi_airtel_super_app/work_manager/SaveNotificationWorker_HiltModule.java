/*
 * Registers the assisted factory for SaveNotificationWorker in a singleton-scoped map. The map is
 * keyed by the worker's fully qualified class name, and lookups go by that name when a worker of
 * this class has to be created.
 */
package com.evnorex.robi_airtel_super_app.work_manager;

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
    topLevelClass = SaveNotificationWorker.class
)
public interface SaveNotificationWorker_HiltModule {
  /**
   * The string key must equal the worker class's fully qualified name, because a different key
   * would file the factory under a name that no lookup for this worker uses.
   */
  @Binds
  @IntoMap
  @StringKey("com.evnorex.robi_airtel_super_app.work_manager.SaveNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SaveNotificationWorker_AssistedFactory factory);
}
