/*
 * Helpers that decide whether the background sync is scheduled and how far ahead. Each one
 * iterates over the instance map that scheduleBackgroundSync passes in.
 */
@file:JvmName("UtilsKt")

package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONException

/**
 * Returns the largest per-instance value: for example, 900000 and 1800000 give 1800000, and an
 * empty map gives 0.
 */
internal fun getMaxSyncTime(sdkInstances: LinkedHashMap<String, SdkInstance>): Long {
  var maxTime = 0L
  for (instance in sdkInstances.values) {
    maxTime = maxTime.coerceAtLeast(instance.c.g_2.a)
  }
  return maxTime
}

/**
 * Returns true only if every instance passes. It stops at the first failing instance, and an empty
 * map yields true.
 */
internal fun isAllInstancesEnabled(sdkInstances: LinkedHashMap<String, SdkInstance>): Boolean {
  var allInstancesEnabled = true
  for (instance in sdkInstances.values) {
    allInstancesEnabled = allInstancesEnabled and instance.b.g.a
    if (!allInstancesEnabled) {
      break
    }
  }
  return allInstancesEnabled
}

@Throws(JSONException::class)
internal fun canScheduleSync(context: Context, sdkInstances: LinkedHashMap<String, SdkInstance>): Boolean {
  var isOneTrackingEnabled = false // if tracking is enabled on one instance
  var rttEnabled = false // if RTT is enabled on one instance
  for (instance in sdkInstances.values) {
    if (instance.c.a.not()) {
      continue
    }

    isOneTrackingEnabled =
      isOneTrackingEnabled or CoreInstanceProvider.i(context, instance).b.B().a

    if (isOneTrackingEnabled) {
      break
    }
  }

  // This loop checks every instance with no early exit, independently of the first loop. An empty
  // map leaves both flags false, so the result is false.
  for (instance in sdkInstances.values) {
    rttEnabled = rttEnabled or instance.c.b.b
  }

  return isOneTrackingEnabled && rttEnabled
}
