/*
 * Holds remote lists of blocked SDK identifiers, deeplinks and analytics events, which fromJson
 * parses from JSON, and answers whether a given identifier is on one of those lists. Each check
 * treats a null list as blocking nothing, and a parse failure falls back to EMPTY instead of
 * throwing.
 */
package com.evnorex.robi_airtel_super_app.domain.remote_config.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.gen_utils.logException

data class SdkConfig(
    @SerializedName("blocked_sdk") private val blockedSdk: List<String>? = emptyList(),
    @SerializedName("blocked_deeplinks") private val blockedDeeplinks: List<String>? = emptyList(),
    @SerializedName("blocked_analytics") private val blockedAnalytics: List<String>? = emptyList()
) {
    fun isAnalyticsBlocked(eventIdentifier: String): Boolean {
        val list = blockedAnalytics ?: return false
        return list.any { blocked -> blocked.equals(eventIdentifier, ignoreCase = true) }
    }

    fun isDeeplinkBlocked(deeplink: String): Boolean {
        val list = blockedDeeplinks ?: return false
        return list.any { blocked ->
            if (deeplink.contains("?")) deeplink.contains(blocked) else deeplink.startsWith(blocked)
        }
    }

    fun isSdkBlocked(sdkIdentifier: String): Boolean {
        val list = blockedSdk ?: return false
        return list.any { it.equals(sdkIdentifier, ignoreCase = true) }
    }

    companion object {
        @JvmField
        val EMPTY = SdkConfig(emptyList(), emptyList(), emptyList())

        fun fromJson(json: String): SdkConfig = try {
            val parsed: SdkConfig? = try {
                val type = object : TypeToken<SdkConfig>() {}.type
                Gson().fromJson<SdkConfig>(json, type)
            } catch (e: Exception) {
                e.logException()
                null
            }
            parsed ?: EMPTY
        } catch (e: Exception) {
            EMPTY
        }
    }
}
