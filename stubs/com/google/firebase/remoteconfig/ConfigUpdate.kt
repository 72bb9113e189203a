// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served by the registry.
package com.google.firebase.remoteconfig

/** The keys whose values changed. */
fun interface ConfigUpdate {
    fun getUpdatedKeys(): Set<String>
}

/** Told when the config changes or reading it fails. */
interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}
