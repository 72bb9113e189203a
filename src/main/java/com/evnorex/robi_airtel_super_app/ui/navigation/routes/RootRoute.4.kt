package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.InjectableHeader
import com.evnorex.robi_airtel_super_app.ui.navigation.GuestRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
sealed interface RootRoute : PrivateRoute {

    @Serializable
    object HomeRoute : GuestRoute()

    @Parcelize
    @Serializable
    data class InAppBrowserRoute(
        val url: String,
        val title: String = "",
        val headerObject: HeaderObject = HeaderObject()
    ) : GuestRoute(), Parcelable {

        @Parcelize
        @Serializable
        data class HeaderObject(
            val injectableHeaders: List<InjectableHeader> = emptyList()
        ) : Parcelable

        companion object {

            fun from(backStackEntry: NavBackStackEntry): InAppBrowserRoute {
                return backStackEntry.toRoute<InAppBrowserRoute>()
            }

            // Navigation argument type: HeaderObject travels in routes as URL-encoded JSON
            val typeMap: Map<KType, NavType<HeaderObject>> = mapOf(
                typeOf<HeaderObject>() to object : NavType<HeaderObject>(isNullableAllowed = true) {
                    // Returns null when the key is absent, which isNullableAllowed permits.
                    override fun get(bundle: Bundle, key: String): HeaderObject? {
                        return when {
                            // The typed getParcelable overload exists only from API 33, so older
                            // releases fall back to the deprecated untyped call.
                            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                                bundle.getParcelable(key, HeaderObject::class.java)
                            }

                            else -> {
                                @Suppress("DEPRECATION")
                                bundle.getParcelable(key)
                            }
                        }
                    }
                    // The value is stored as a Parcelable, and get reads it back that way, so
                    // HeaderObject must stay @Parcelize.
                    override fun put(bundle: Bundle, key: String, value: HeaderObject) {
                        bundle.putParcelable(key, value)
                    }

                    override fun parseValue(value: String): HeaderObject {
                        return Json.decodeFromString(
                            HeaderObject.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    // Encoding stops characters such as '/', '?', '&' and quotes in the JSON from
                    // splitting the route string. parseValue must undo it with the same UTF-8
                    // charset before decoding.
                    override fun serializeAsValue(value: HeaderObject): String {
                        return URLEncoder.encode(Json.encodeToString(HeaderObject.serializer(), value), "UTF-8")
                    }
                }
            )
        }
    }
}
