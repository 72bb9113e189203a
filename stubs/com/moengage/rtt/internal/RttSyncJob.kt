// Stand-in for MoEngage RTT SDK (com.moengage:rtt): not served by the registry; the scheduled RTT
// sync job records when it ran for each SDK instance (there is no RTT server to fetch from).
package com.moengage.rtt.internal

import android.app.job.JobParameters
import android.app.job.JobService
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl

class RttSyncJob : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        val now = System.currentTimeMillis()
        for (instance in SdkInstanceManager.c.values.toList()) {
            LocalRepositoryImpl(this, CoreInternalHelper.a(this, instance), instance).storeLastSyncTime(now)
        }
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
