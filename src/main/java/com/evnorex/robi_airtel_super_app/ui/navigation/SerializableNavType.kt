package com.evnorex.robi_airtel_super_app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder

class SerializableNavType : NavType<Any>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: Any): Unit =
        throw NullPointerException()  // no bundle form is supported

    /**
     * This returns null when no string is stored under the key and throws when one is present.
     */
    override fun get(bundle: Bundle, key: String): Any? =
        bundle.getString(key)?.let { throw NullPointerException() }

    override fun serializeAsValue(value: Any): String =
        throw NullPointerException()  // no string form is supported

    override fun parseValue(value: String): Any {
        URLDecoder.decode(value, "UTF-8")
        throw NullPointerException()   // no string form is supported
    }
}
