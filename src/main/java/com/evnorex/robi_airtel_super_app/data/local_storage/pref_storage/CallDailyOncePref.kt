/*
 * Counts, per name, how often something is recorded on the current local date, storing all names
 * together as one JSON string under a single DataStore preference key. getPref decodes that string
 * into a map of name to date-to-count. isFirstTime reads today's count from it. recordCallCount
 * increments today's count and writes the whole map back.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.pref_storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class CallDailyOncePref(private val dataStore: DataStore<Preferences>, prefKey: String) {
    private val key: Preferences.Key<String> = stringPreferencesKey(prefKey)

    // Runs the block, logging and swallowing any failure except cancellation.
    private inline fun <T> runCatchingSafely(block: () -> T): T? =
        try {
            block()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }

    /**
     * A missing key or JSON that fails to decode both give an empty mutable map, so callers can
     * insert entries without checking for null.
     */
    private suspend fun getPref(): MutableMap<String, Map<String, Int>> {
        val value = dataStore.data.first()[key]
        return (value?.let { runCatchingSafely<Map<String, Map<String, Int>>> {
            Json.decodeFromString(MapSerializer(String.serializer(), MapSerializer(String.serializer(), Int.serializer())), value)}
        } ?: emptyMap()).toMutableMap()
    }

    suspend fun isFirstTime(name: String): Boolean {
        val pref = getPref()[name] ?: mapOf()
        // The key is the device's local date, so a new day finds no entry and counts from zero.
        val todaysKey = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val callTimes = pref[todaysKey] ?: 0
        return callTimes == 0
    }

    suspend fun recordCallCount(name: String) {
        val pref = getPref()
        val temp: MutableMap<String, Int> = pref[name]?.toMutableMap() ?: mutableMapOf()

        val todaysKey = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val callTimes = temp[todaysKey] ?: 0

        // Only today's count is kept for this name.
        temp.clear()
        // For example, an entry holding only yesterday's count of 3 becomes just today's date
        // mapped to 1.
        temp[todaysKey] = callTimes + 1
        logMessage(temp, "call-count")
        pref[name] = temp
        val jsonPref = runCatchingSafely { Json.encodeToString(MapSerializer(String.serializer(), MapSerializer(String.serializer(), Int.serializer())), pref) } ?: ""
        // The edit replaces the stored string, which also carries every other name's counts.
        dataStore.edit { it[key] = jsonPref }
    }
}
