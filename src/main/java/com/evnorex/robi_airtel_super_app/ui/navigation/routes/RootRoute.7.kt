package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
sealed interface RootRoute : PrivateRoute {
    @Serializable
    object SocialLoginRoute : PrivateRoute

    @Serializable
    data object ShopBrandRoute : RootRoute

    @Serializable
    data class SSORoute(val params: SSOParams = SSOParams()) : AuthRoute() {

        companion object {
            // Parcelable in a bundle, URL-encoded JSON in the route string.
            val typeMap: Map<KType, NavType<SSOParams>> = mapOf(
                typeOf<SSOParams>() to object : NavType<SSOParams>(false) {
                    override fun get(bundle: Bundle, key: String): SSOParams? {
                        // From API 33 the typed getParcelable overload is used; older releases
                        // only offer the deprecated untyped one, so the SDK check picks per
                        // device.
                        return if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelable(key, SSOParams::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key)
                        }
                    }

                    // Must exactly invert serializeAsValue: URL-decode first, then parse the JSON.
                    override fun parseValue(value: String): SSOParams {
                        return Json.decodeFromString(SSOParams.serializer(), URLDecoder.decode(value, "UTF-8"))
                    }

                    override fun put(bundle: Bundle, key: String, value: SSOParams) {
                        bundle.putParcelable(key, value)
                    }

                    // JSON is URL-encoded so characters like "/", "?" and "&" cannot split the
                    // route string.
                    override fun serializeAsValue(value: SSOParams): String {
                        return URLEncoder.encode(Json.encodeToString(SSOParams.serializer(), value), "UTF-8")
                    }
                },
            )

            /**
             * toRoute can rebuild params only when the destination was registered with typeMap.
             */
            fun from(backStackEntry: NavBackStackEntry): SSORoute = backStackEntry.toRoute<SSORoute>()

            @Serializable
            data object BdTicketsRoute : PrivateRoute

            @Serializable
            data object RabbitHoleRoute : PrivateRoute

            @Serializable
            data object TSportsRoute : PrivateRoute
        }
    }

    sealed class ProfileTabRoutes {
        @Serializable
        object ProfileRoute : PrivateRoute

        @Serializable
        object RewardsRoute : PrivateRoute

        @Serializable
        object SettingRoute : PrivateRoute

        @Serializable
        object AccountRoute : PrivateRoute
    }

}
