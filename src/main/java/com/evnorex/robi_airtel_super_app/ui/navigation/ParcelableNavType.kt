/*
 * Carries Parcelable navigation arguments only inside a Bundle. The arguments are stored directly
 * and read back with the typed getParcelable on API 33 and later. There is no string form, so
 * serializeAsValue and parseValue throw.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import java.net.URLDecoder

class ParcelableNavType : NavType<Parcelable>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: Parcelable) =
        bundle.putParcelable(key, value)
    override fun get(bundle: Bundle, key: String): Parcelable? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelable(key, Parcelable::class.java)
        else
            @Suppress("DEPRECATION") bundle.getParcelable(key)

    override fun serializeAsValue(value: Parcelable): String =
        throw NullPointerException()   // no string form is supported

    override fun parseValue(value: String): Parcelable {
        URLDecoder.decode(value, "UTF-8")
        throw NullPointerException()   // no string form is supported
    }
}
