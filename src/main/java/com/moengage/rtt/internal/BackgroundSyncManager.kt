/*
 * Schedules a single JobScheduler job for RttSyncJob, delayed by the largest value any SDK
 * instance supplies, only when canScheduleSync and isAllInstancesEnabled both pass.
 * scheduleBackgroundSync holds a private lock, so concurrent calls run one at a time, and it
 * catches any exception, including the JSONException that canScheduleSync may throw.
 */
package com.moengage.rtt.internal

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.CoreUtils

internal object BackgroundSyncManager {

  private val lock = Any()

  /**
   * It schedules the background sync based on the max sync time of all the SDK Instances.
   */
  fun scheduleBackgroundSync(context: Context) = synchronized(lock) {
    try {
      val sdkInstances = SdkInstanceManager.c

      if (canScheduleSync(context, sdkInstances) && isAllInstancesEnabled(sdkInstances)) {
        val fetchDefaultTime = getMaxSyncTime(sdkInstances)
        scheduleFetchJob(context, fetchDefaultTime)
      } else {
        Logger.a { "RTT_3.4.0_BackgroundSyncManager scheduleBackgroundSync() : Not scheduling background sync." }
      }
    } catch (e: Exception) {
      Logger.a(1, e) { "RTT_3.4.0_BackgroundSyncManager scheduleBackgroundSync() : " }
    }
  }

  fun scheduleFetchJob(context: Context, interval: Long) {
    val componentName = ComponentName(context, RttSyncJob::class.java)

    // Every call uses the same job id, so each schedule replaces any pending job rather than
    // adding another.
    val jobInfoBuilder = JobInfo.Builder(91001, componentName)
      .apply {
        // The deadline falls one hour after the delay. For example, an interval of 900000 ms gives
        // a 900000 ms minimum latency and a 4500000 ms deadline.
        setOverrideDeadline(interval + 60 * 60 * 1000)
        setMinimumLatency(interval)
        CoreUtils.b(context, this)
        // Android requires the RECEIVE_BOOT_COMPLETED permission for persisted jobs, so
        // persistence is requested only when this check passes.
        if (CoreUtils.x(context, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
          setPersisted(true)
        }
      }

    val jobScheduler =
      context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    val result = jobScheduler.schedule(jobInfoBuilder.build())
    Logger.a { "RTT_3.4.0_BackgroundSyncManager scheduleFetchJob() : Scheduling result: $result" }
  }
}
