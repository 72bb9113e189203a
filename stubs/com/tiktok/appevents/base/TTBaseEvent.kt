// Stand-in for TikTok Business SDK (com.github.tiktok:tiktok-business-android-sdk): not served by the registry.
package com.tiktok.appevents.base

import org.json.JSONObject

/** One app event: its name, properties and the id that de-duplicates it. */
open class TTBaseEvent(val eventName: String, val properties: JSONObject, val eventId: String)
