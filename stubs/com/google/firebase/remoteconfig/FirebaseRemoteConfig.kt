// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served by the registry;
// answers from the defaults the program sets and from a local settings file (JSON object of
// key -> value) named by the system property "firebase.remoteconfig.file", or else the app asset
// "firebase_remote_config.json"; fetchAndActivate reads that file, no network.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig internal constructor(private val context: Context?) {

    private val defaults = LinkedHashMap<String, String>()
    private val activated = LinkedHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        // Settings are only stored; fetchAndActivate never reads the minimum fetch interval,
        // unlike Firebase, which throttles fetches by it.
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Reads the local settings file and makes its values active; true when a value changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = try {
            readSettingsFile()
        } catch (e: Exception) {
            val error = FirebaseRemoteConfigClientException("Reading the local remote config failed", e)
            listeners.forEach { it.onError(error) }
            return Tasks.forException(error)
        }
        val changed = synchronized(this) {
            val keys = (activated.keys + fetched.keys).filterTo(LinkedHashSet()) { activated[it] != fetched[it] }
            activated.clear()
            activated.putAll(fetched)
            keys
        }
        if (changed.isNotEmpty()) {
            val update = ConfigUpdate { changed }
            listeners.forEach { it.onUpdate(update) }
        }
        return Tasks.forResult(changed.isNotEmpty())
    }

    private fun readSettingsFile(): Map<String, String> {
        val path = System.getProperty(FILE_PROPERTY)
        val text = when {
            !path.isNullOrBlank() -> File(path).takeIf { it.isFile }?.readText()
            context != null -> try {
                context.assets.open(ASSET_NAME).bufferedReader().use { it.readText() }
            } catch (e: java.io.IOException) {
                null
            }
            else -> null
        } ?: return emptyMap()
        val json = JSONObject(text)
        val values = LinkedHashMap<String, String>()
        json.keys().forEach { key ->
            val value = json.get(key)
            values[key] = if (value == JSONObject.NULL) "" else value.toString()
        }
        return values
    }

    /** The active value of [key], else its default, else "". */
    @Synchronized
    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    /**
     * Returns nothing, so a listener can never be removed, while Firebase returns a registration
     * that removes it.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        listeners.add(listener)
    }

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"
        const val ASSET_NAME = "firebase_remote_config.json"

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(appContext()).also { instance = it }
        }

        /**
         * A missing FirebaseApp gives a null context here, leaving only the property-named file,
         * whereas Firebase's getInstance throws.
         */
        private fun appContext(): Context? = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            null
        }
    }
}
