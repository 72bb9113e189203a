/*
 * Builds NavType objects for route arguments whose class is a kotlinx.serialization type. In the
 * route string, values travel as URL-encoded JSON. The first factory keeps the value as a
 * Parcelable in the Bundle, while the second stores the JSON string there. Both must be inline and
 * reified, so that the JSON serializer for T, and T::class.java, can be looked up. Both declare
 * null not allowed.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Route argument type: Parcelable in the bundle, URL-encoded JSON in the route string. */
inline fun <reified T : Parcelable> customNavTypeParcelable(): NavType<T> =
    object : NavType<T>(isNullableAllowed = false) {
        // BundleCompat.getParcelable returns null when the key is absent.
        override fun get(bundle: Bundle, key: String): T? =
            BundleCompat.getParcelable(bundle, key, T::class.java)

        override fun put(bundle: Bundle, key: String, value: T) = bundle.putParcelable(key, value)

        // This decodes the text as raw JSON. Malformed input makes Json.decodeFromString throw a
        // SerializationException.
        override fun parseValue(value: String): T = Json.decodeFromString<T>(value)

        // Uri.encode escapes characters such as quotes, `&` and `?` inside the JSON, so the value
        // cannot split the route or its query.
        override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(value))
    }

/** Route argument type kept as JSON, in the bundle and (URL-encoded) in the route string. */
inline fun <reified T : Any> customNavType(): NavType<T> =
    object : NavType<T>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): T? =
            bundle.getString(key)?.let { Json.decodeFromString<T>(it) }

        // The bundle holds the JSON text, so T only needs to be serializable, not Parcelable.
        override fun put(bundle: Bundle, key: String, value: T) = bundle.putString(key, Json.encodeToString(value))

        override fun parseValue(value: String): T = Json.decodeFromString<T>(value)

        override fun serializeAsValue(value: T): String = Uri.encode(Json.encodeToString(value))
    }
