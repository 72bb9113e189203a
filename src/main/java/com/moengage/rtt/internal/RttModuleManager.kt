/*
 * Its callback only reschedules the background sync job with the given context, so each invocation
 * replaces any pending job.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger

object RttModuleManager : AppBackgroundListenerInternal {
  private val lock = Any()

  override fun a(context: Context) {
    Logger.a { "RTT_3.4.0_RttModuleManager onAppBackground() : " }
    BackgroundSyncManager.scheduleBackgroundSync(context)
  }
}
