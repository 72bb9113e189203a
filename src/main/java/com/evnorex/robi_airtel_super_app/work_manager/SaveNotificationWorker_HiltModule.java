package com.evnorex.robi_airtel_super_app.work_manager;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in the singleton component, so this module's bindings are application-wide.
 */
@dagger.Module
@InstallIn( {
    SingletonComponent.class
})
@OriginatingElement(
    topLevelClass = SaveNotificationWorker.class
)
public interface SaveNotificationWorker_HiltModule {
}
