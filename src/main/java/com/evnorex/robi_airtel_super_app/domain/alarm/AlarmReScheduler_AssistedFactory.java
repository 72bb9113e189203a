/*
 * An assisted factory through which Hilt's worker factory builds AlarmReScheduler workers with
 * their injected dependencies.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AlarmReScheduler_AssistedFactory extends WorkerAssistedFactory<AlarmReScheduler> {
}
