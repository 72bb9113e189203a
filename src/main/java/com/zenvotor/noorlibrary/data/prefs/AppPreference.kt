package com.zenvotor.noorlibrary.data.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.model.common.ContentSetting
import com.zenvotor.noorlibrary.model.common.PdfSetting

/** Where the user is, as last saved. */
data class UserLocation(val lat: Double?, val lng: Double?)

/**
 * The Noor part's saved state (its own shared preferences): the session, the user, the chosen
 * language and region, and the reading settings.
 */
object AppPreference {
    private const val NAME = "noor_preferences"
    private val gson = Gson()

    private val prefs: SharedPreferences
        get() = Noor.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    private fun string(key: String, default: String? = null): String? = prefs.getString(key, default)

    private fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /** The session token; empty when not signed in. */
    var token: String
        get() = string("token") ?: ""
        set(value) = put("token", value)

    var userId: String?
        get() = string("user_id")
        set(value) = put("user_id", value)

    /** The signed-in number (with the 88 country prefix). */
    var userNumber: String?
        get() = string("user_number")
        set(value) = put("user_number", value)

    /** Content language code, "bn" unless the user chose another. */
    var language: String?
        get() = string("language", "bn")
        set(value) = put("language", value)

    /** The user's region (division) name, as the location lookup gave it. */
    var state: String?
        get() = string("state")
        set(value) = put("state", value)

    var subMonthly: Boolean
        get() = prefs.getBoolean("sub_monthly", false)
        set(value) = prefs.edit().putBoolean("sub_monthly", value).apply()

    var subHalfYearly: Boolean
        get() = prefs.getBoolean("sub_half_yearly", false)
        set(value) = prefs.edit().putBoolean("sub_half_yearly", value).apply()

    var subYearly: Boolean
        get() = prefs.getBoolean("sub_yearly", false)
        set(value) = prefs.edit().putBoolean("sub_yearly", value).apply()

    fun getUserLocation(): UserLocation = UserLocation(
        string("lat")?.toDoubleOrNull(),
        string("lng")?.toDoubleOrNull()
    )

    fun saveUserLocation(lat: Double, lng: Double) {
        prefs.edit().putString("lat", lat.toString()).putString("lng", lng.toString()).apply()
    }

    fun getContentSetting(): ContentSetting =
        string("content_setting")?.let { gson.fromJson(it, ContentSetting::class.java) } ?: ContentSetting()

    fun saveContentSetting(setting: ContentSetting) = put("content_setting", gson.toJson(setting))

    fun getPdfSetting(): PdfSetting =
        string("pdf_setting")?.let { gson.fromJson(it, PdfSetting::class.java) } ?: PdfSetting()

    fun savePdfSetting(setting: PdfSetting) = put("pdf_setting", gson.toJson(setting))

    /** Hajj guide: the first step number of the guide shown now. */
    fun getOffset(): Int = prefs.getInt("hajj_step_offset", 0)

    /** Hajj guide: whether the user marked this step done. */
    fun isStepDone(step: Int): Boolean = prefs.getBoolean("hajj_step_$step", false)

    fun setStepDone(step: Int, done: Boolean) = prefs.edit().putBoolean("hajj_step_$step", done).apply()
}
