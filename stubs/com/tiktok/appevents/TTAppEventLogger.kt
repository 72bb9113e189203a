// Stand-in for TikTok Business SDK (com.github.tiktok:tiktok-business-android-sdk): not served by
// the registry; keeps every logged app event in memory (nothing is sent).
package com.tiktok.appevents

import org.json.JSONObject
import java.util.Collections

object TTAppEventLogger {

    /** One logged event. */
    data class LoggedEvent(val name: String, val properties: JSONObject, val meta: JSONObject, val time: Long)

    val events: MutableList<LoggedEvent> = Collections.synchronizedList(mutableListOf())

    /** Logs [eventName] with its [properties] and [meta] data. */
    @JvmStatic
    fun k(eventName: String, properties: JSONObject, meta: JSONObject) {
        events.add(LoggedEvent(eventName, properties, meta, System.currentTimeMillis()))
    }
}
