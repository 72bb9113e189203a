// Stand-in for TikTok Business SDK (com.github.tiktok:tiktok-business-android-sdk): not served by
// the registry; tracked events are recorded in memory by TTAppEventLogger.
package com.tiktok

import com.tiktok.appevents.TTAppEventLogger
import com.tiktok.appevents.base.TTBaseEvent
import org.json.JSONObject

object TikTokBusinessSdk {

    /** Told how the SDK's start went. */
    interface TTInitCallback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    @JvmStatic
    fun trackTTEvent(event: TTBaseEvent) {
        TTAppEventLogger.k(event.eventName, event.properties, JSONObject().put("event_id", event.eventId))
    }

    @JvmStatic
    fun trackEvent(event: String, properties: JSONObject?) {
        TTAppEventLogger.k(event, properties ?: JSONObject(), JSONObject())
    }
}
