/*
 * Sends analytics events to the TikTok Business SDK unless the remote "tiktok" kill switch is on.
 * Each entry point turns the Bundle into a JSONObject, sends it, logs the bundle and swallows any
 * exception. trackEvent wraps the payload in a TTBaseEvent, using the event name as both name and
 * id. trackLandingEvent passes the name and JSON straight to the SDK.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import android.content.Context
import android.os.Bundle
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTBaseEvent
import org.json.JSONObject

class TikTokAnalyticsService(
  context: Context,
  private val remoteConfigRepository: RemoteConfigRepository
) : AnalyticsService {

  override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {
    if (remoteConfigRepository.isKillSwitchOn("tiktok")) return

    try {
      val json = bundleToJson(data)
      TikTokBusinessSdk.trackTTEvent(TTBaseEvent(event, json, event))

      // The bundle is logged only after the send returns; if the SDK throws, nothing is logged.
      data.logBundle()
    } catch (_: Exception) {
      // Analytics failures are ignored
    }
  }

  fun trackLandingEvent(event: String, data: Bundle) {
    if (remoteConfigRepository.isKillSwitchOn("tiktok")) return

    try {
      val json = bundleToJson(data)
      TikTokBusinessSdk.trackEvent(event, json)

      data.logBundle()
    } catch (_: Exception) {
      // Analytics failures are ignored
    }
  }

  /**
   * Copies each key with a non-null value, so keys that map to null are left out of the JSON.
   */
  private fun bundleToJson(bundle: Bundle): JSONObject {
    val json = JSONObject()

    bundle.keySet().forEach { key ->
      bundle.get(key)?.let { value ->
        json.put(key, value)
      }
    }

    return json
  }
}
