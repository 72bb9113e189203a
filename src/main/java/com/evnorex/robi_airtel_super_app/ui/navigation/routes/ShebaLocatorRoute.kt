/*
 * Defines a sealed family of navigation routes: an argument-free map route and a details route
 * that carries one Item. The Item field is left out of route serialization, so the details route
 * keeps a JSON copy of it in rawJsonString. from() reads the route off a back-stack entry and
 * rebuilds the Item from that copy. The companion's typeMap gives navigation a NavType that stores
 * an Item in a Bundle as a Parcelable and in route strings as URL-encoded JSON.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf

sealed class ShebaLocatorRoute : PrivateRoute {
    @Serializable
    data object ShebaLocatorMapRoute : ShebaLocatorRoute()

    @Parcelize
    @Serializable
    data class ShebaLocatorDetailsRoute(
        @Transient val item: Item? = null, private val rawJsonString: String = item?.toJsonString() ?: ""
    ) : ShebaLocatorRoute(), Parcelable {

        companion object {

            val typeMap: Map<KType, NavType<Item>> = mapOf(
                typeOf<Item>() to object : NavType<Item>(isNullableAllowed = false) {
                    // Uses the typed getParcelable on API 33 and later and falls back to the
                    // deprecated untyped call on older versions.
                    override fun get(bundle: Bundle, key: String): Item? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(key, Item::class.java)
                    } else {
                        @Suppress("DEPRECATION") bundle.getParcelable(key)
                    }

                    // Reverses serializeAsValue: URL-decodes the string, then decodes the JSON
                    // with the kotlinx Item serializer.
                    override fun parseValue(value: String): Item = Json.decodeFromString(Item.serializer(), URLDecoder.decode(value, "UTF-8"))

                    override fun put(bundle: Bundle, key: String, value: Item) = bundle.putParcelable(key, value)

                    override fun serializeAsValue(value: Item): String =
                        URLEncoder.encode(Json.encodeToString(Item.serializer(), value), "UTF-8")
                })

            fun from(backStackEntry: NavBackStackEntry): ShebaLocatorDetailsRoute {
                val route: ShebaLocatorDetailsRoute = backStackEntry.toRoute<ShebaLocatorDetailsRoute>()
                // The item itself is not serialized into the route; rebuild it from the JSON copy when missing.
                val resolvedItem: Item? = route.item ?: try {
                    Gson().fromJson<Item>(route.rawJsonString, object : TypeToken<Item>() {}.type)
                } catch (e: java.lang.Exception) {
                    e.logException()
                    null
                }
                // copy overrides only item, so rawJsonString keeps its decoded value.
                return route.copy(item = resolvedItem)
            }
        }
    }
}
