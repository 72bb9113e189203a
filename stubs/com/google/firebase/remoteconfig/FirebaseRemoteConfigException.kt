// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served by the registry.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

open class FirebaseRemoteConfigException : FirebaseException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}

/** A failure on the device side (reading or parsing the config). */
class FirebaseRemoteConfigClientException(message: String, cause: Throwable) :
    FirebaseRemoteConfigException(message, cause)
