package com.evnorex.robi_airtel_super_app.data.local_storage

import unnamed.md5Hex

/** True when the stored FCM hash does not match [md5Hex]([userId] + [hash]). */
fun PreferenceStorage.fcmHashChanged(userId: String, hash: String): Boolean {
    // No separator, so "ab"+"c" and "a"+"bc" hash alike.
    val key = (userId + hash).md5Hex()
    return sharedPreferencesStorage.getString("CFM_C") != key
}
