/*
 * Defines the type-safe navigation destinations of the recharge flow, along with NavType adapters
 * for their non-primitive arguments. Each adapter stores its value as a Parcelable inside a
 * Bundle. Inside a route string it becomes kotlinx JSON, URL-encoded with UTF-8 and decoded the
 * same way in reverse. RechargeInitiateRoute keeps its response out of the kotlinx encoding and
 * carries it as a Gson JSON string, so screens should read that route through from(), which
 * rebuilds the response. RechargeDestinationRoute values open themselves by popping the current
 * back stack entry first.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.Route
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf

sealed class RechargeRoute : PrivateRoute {

    /**
     * Landing destination with no arguments; unlike RechargeLandingRoute it carries no model.
     */
    @Serializable
    data object RechargeLandingRouteFromDeeplink : RechargeRoute()

    /**
     * The default constructor lets this route be built without a model. Its typeMap must be passed
     * when the destination is registered, or the navigation library cannot encode the model
     * argument.
     */
    @Serializable
    data class RechargeLandingRoute(val landingModel: RechargeLandingDataModel = RechargeLandingDataModel()) :
        RechargeRoute() {
        companion object {
            /**
             * toRoute decodes the model argument through the typeMap adapter below.
             */
            fun from(backStackEntry: NavBackStackEntry): RechargeLandingRoute {
                return backStackEntry.toRoute<RechargeLandingRoute>()
            }

            /**
             * parseValue and serializeAsValue must stay exact inverses. For example, the braces
             * and quotes of the model's JSON are escaped to %7B and %22 on the way out and turned
             * back on the way in, so characters such as '/' or '&' cannot break the route.
             */
            val typeMap = mapOf(
                typeOf<RechargeLandingDataModel>() to object :
                    NavType<RechargeLandingDataModel>(isNullableAllowed = false) {
                    // Json.Default leaves out properties equal to their defaults, and decoding
                    // fills them back in from the same defaults.
                    private val json = Json.Default
                    override fun get(bundle: Bundle, key: String): RechargeLandingDataModel? {
                        // On API 33 and later the class is passed for a type-checked read; older
                        // versions fall back to the untyped overload.
                        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, RechargeLandingDataModel::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    // The URL escapes are removed before the JSON is parsed; malformed input
                    // throws from kotlinx serialization rather than returning null.
                    override fun parseValue(value: String): RechargeLandingDataModel {
                        return json.decodeFromString(
                            RechargeLandingDataModel.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(
                        bundle: Bundle, key: String, value: RechargeLandingDataModel,
                    ) {
                        // The Bundle path skips JSON entirely and relies on the model being
                        // Parcelable.
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: RechargeLandingDataModel): String {
                        return URLEncoder.encode(
                            json.encodeToString(RechargeLandingDataModel.serializer(), value),
                            "UTF-8"
                        )
                    }
                },
            )
        }

    }

    // ------------------------------------------
    // Recharge Route
    // ------------------------------------------

    @Serializable
    @Parcelize
    data object DefaultDestinationRoute : RechargeDestinationRoute()


    @Serializable
    @Parcelize
    data class RechargeInitiateRoute(
        @Transient
        val rechargeInitiateResponse: RechargeInitiateResponse? = null,
        val successRoute: String,
        val failedRoute: String,
        val title: String,
        val destination: RechargeDestinationRoute = DefaultDestinationRoute,
        private val rawJsonString: String = rechargeInitiateResponse?.toJsonString() ?: "",
    ) : RechargeRoute(), Parcelable {

        companion object {
            /**
             * Use this instead of a bare toRoute, which leaves rechargeInitiateResponse null.
             */
            fun from(backStackEntry: NavBackStackEntry): RechargeInitiateRoute {
                val route = backStackEntry.toRoute<RechargeInitiateRoute>()

                // The response is not serialized into the route; restore it from the raw JSON
                val response = route.rechargeInitiateResponse
                    ?: try {
                        // The TypeToken gives Gson the reflective target type to build.
                        val type = object : TypeToken<RechargeInitiateResponse?>() {}.type
                        Gson().fromJson<RechargeInitiateResponse?>(route.rawJsonString, type)
                    } catch (e: Exception) {
                        // A parse failure is logged, and the route comes back with a null response
                        // instead of navigation failing.
                        logException(e)
                        null
                    }

                // copy keeps every other field, including rawJsonString, so serializing this route
                // again carries the same JSON.
                return route.copy(
                    rechargeInitiateResponse = response
                )
            }

            /**
             * encodeDefaults = true writes destination and rawJsonString even when they equal
             * their defaults. Both adapters below share this instance.
             */
            private val json = Json { encodeDefaults = true }
            /**
             * Holds adapters for the route itself and for RechargeDestinationRoute, so one map
             * covers arguments of either type.
             */
            val typeMap = mapOf(
                typeOf<RechargeInitiateRoute>() to object :
                    NavType<RechargeInitiateRoute>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): RechargeInitiateRoute? {
                        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, RechargeInitiateRoute::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    override fun parseValue(value: String): RechargeInitiateRoute {
                        return json.decodeFromString(
                            RechargeInitiateRoute.serializer(), URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: RechargeInitiateRoute,
                    ) {
                        bundle.putParcelable(key, value)
                    }

                    // The whole route becomes a single URL-encoded JSON string.
                    // rechargeInitiateResponse is left out, which is why from() has to restore it.
                    override fun serializeAsValue(value: RechargeInitiateRoute): String {
                        return URLEncoder.encode(
                            json.encodeToString(RechargeInitiateRoute.serializer(), value),
                            "UTF-8"
                        )
                    }
                },
                typeOf<RechargeDestinationRoute>() to object :
                    NavType<RechargeDestinationRoute>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): RechargeDestinationRoute? {
                        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, RechargeDestinationRoute::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    // RechargeDestinationRoute is sealed, so its JSON holds a discriminator naming
                    // the subclass, and decoding rebuilds that subclass, for instance
                    // DefaultDestinationRoute.
                    override fun parseValue(value: String): RechargeDestinationRoute {
                        return json.decodeFromString(
                            RechargeDestinationRoute.serializer(), URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: RechargeDestinationRoute,
                    ) {
                        // As with the other adapters, Bundle storage uses the Parcelize
                        // implementation rather than JSON.
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: RechargeDestinationRoute): String {
                        return URLEncoder.encode(
                            json.encodeToString(RechargeDestinationRoute.serializer(), value),
                            "UTF-8"
                        )
                    }
                },
            )
        }
    }

    /**
     * Base for the destinations opened after the recharge step. isSuccess and invoiceId are
     * mutable and start as null, so the outcome can be set on an existing instance before it is
     * navigated to.
     */
    @Serializable
    @Parcelize
    sealed class RechargeDestinationRoute(
        var isSuccess: Boolean? = null,
        var invoiceId: String? = null,
    ) : Route, RouteMapper, Parcelable {

        /**
         * True only for DefaultDestinationRoute, the value RechargeInitiateRoute uses when no
         * destination is given.
         */
        val isDefault: Boolean
            get() = this is DefaultDestinationRoute

        /**
         * Replaces the current top entry with this destination: the pop removes that entry, then
         * this route object is pushed.
         */
        suspend fun navigate(navController: NavController) {
            navController.popBackStack()
            // The destination is opened 10 ms after popBackStack() on the same controller, not
            // straight away. The pause suspends, so navigate can only be called from a coroutine.
            delay(10)
            // This object must be a destination registered in the graph, or navigate throws.
            navController.navigate(this)
        }
    }
}
