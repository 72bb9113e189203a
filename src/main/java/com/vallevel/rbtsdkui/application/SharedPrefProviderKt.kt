/*
 * Wraps one shared SharedPreferences instance in synchronized, null-tolerant helpers; prefs must
 * be assigned before use, and until then reads return fixed fallbacks while writes are skipped.
 * Writes use commit, so each persists synchronously.
 */
package com.vallevel.rbtsdkui.application

import android.content.SharedPreferences

object SharedPrefProviderKt {

    @JvmField
    var prefs: SharedPreferences? = null

    @Synchronized
    fun getInt(defaultValue: Int, key: String): Int {
        // With prefs null this yields 0 rather than defaultValue; once prefs is set, a missing key
        // yields defaultValue.
        return prefs?.getInt(key, defaultValue) ?: 0
    }

    @Synchronized
    fun getLong(key: String): Long {
        return prefs?.let {
            try {
                // Reading an int-stored key with getLong throws ClassCastException, so the catch
                // rereads it as an int and widens it.
                it.getLong(key, 0L)
            } catch (e: ClassCastException) {
                // The value may have been stored as an int
                prefs!!.getInt(key, 0).toLong()
            }
        } ?: return 0L
    }

    @Synchronized
    fun putLong(value: Long, key: String) {
        prefs?.let {
            val edit = it.edit()
            edit.putLong(key, value)
            edit.commit()
        }
    }

    @Synchronized
    fun putString(key: String, value: String?) {
        prefs?.let {
            val edit = it.edit()
            edit.putString(key, value)
            edit.commit()
        }
    }

    @Synchronized
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs?.getBoolean(key, defaultValue) ?: false
    }

    @Synchronized
    fun getString(key: String): String {
        return prefs?.getString(key, "") ?: ""
    }

    @Synchronized
    fun putInt(value: Int, key: String) {
        prefs?.let {
            val edit = it.edit()
            edit.putInt(key, value)
            edit.commit()
        }
    }

    @Synchronized
    fun putBoolean(key: String, value: Boolean) {
        prefs?.let {
            val edit = it.edit()
            edit.putBoolean(key, value)
            edit.commit()
        }
    }

    @Synchronized
    fun isLocalPref(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)
}
