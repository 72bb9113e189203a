package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Route argument types built on a Json instance. */
object NavTypeAtlas {
    /** T (a serializable class or sealed hierarchy) as JSON, URL-encoded in the route string. */
    inline fun <reified T : Any> PolymorphicNavType(json: Json): NavType<T> =
        object : NavType<T>(isNullableAllowed = false) {
            override fun get(bundle: Bundle, key: String): T? =
                bundle.getString(key)?.let { json.decodeFromString<T>(it) }

            override fun put(bundle: Bundle, key: String, value: T) = bundle.putString(key, json.encodeToString(value))

            override fun parseValue(value: String): T = json.decodeFromString<T>(URLDecoder.decode(value, "UTF-8"))

            override fun serializeAsValue(value: T): String = URLEncoder.encode(json.encodeToString(value), "UTF-8")
        }
}
