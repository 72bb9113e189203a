/*
 * Process-wide string store over a SharedPreferences that outside code assigns to mPref. Until it
 * is assigned, reads return an empty string and writes are dropped.
 */
package com.vallevel.rbtsdkui.http.api_action.digital

import android.content.SharedPreferences

object SharedPrefPg {
    var mPref: SharedPreferences? = null
    @Synchronized
    fun getValue(key: String): String {
        var value = ""
        if (mPref != null) {
            // A missing key and a stored null both come back as an empty string.
            value = mPref!!.getString(key, "") ?: ""
        }
        return value
    }

    @Synchronized
    fun putValue(key: String, value: String) {
        if (mPref != null) {
            val edit = mPref!!.edit()
            edit.putString(key, value)
            // commit writes synchronously, and its boolean result is ignored.
            edit.commit()
        }
    }
}
