/*
 * Lets Hilt's worker factory build SaveNotificationWorker with the context and WorkerParameters
 * that WorkManager supplies.
 */
package com.evnorex.robi_airtel_super_app.work_manager;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SaveNotificationWorker_AssistedFactory extends WorkerAssistedFactory<SaveNotificationWorker> {
}
