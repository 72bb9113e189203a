/*
 * Defines the typed navigation destinations for the VAS screens: landing, subscription list,
 * details, subscribe initiate, success, failure, stop-all and unsubscribe. Routes that carry
 * response objects hold each object in a @Transient field, which kotlinx.serialization skips.
 * Alongside it they keep a private JSON copy, made with toJsonString when the route is built, and
 * that copy is what travels with the route. Each such route's companion from() decodes the entry
 * with toRoute and, when the transient field comes back null, parses the JSON copy with Gson,
 * logging any exception and using null instead.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeSuccessResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * Of the nested routes, only VasLandingRoute, StopAllServiceRoute and StopAllServiceSuccessRoute
 * are declared to extend VasRoute; the others extend MyFamilyRoute, RechargeRoute or
 * PackDetailsRoute.
 */
@Serializable
sealed class VasRoute: PrivateRoute {
    @Serializable
    data object VasLandingRoute: VasRoute()

    /**
     * For example, SubscriptionListRoute(vasItems = items) computes rawJsonString from items when
     * it is constructed. After navigation, toRoute yields vasItems as null with that JSON intact,
     * which is why from() must be used to read it.
     */
    @Serializable
    @Parcelize
    data class SubscriptionListRoute(
        @Transient
        val vasItems: List<VasItem>? = null,
        private val rawJsonString: String = vasItems?.toJsonString() ?: ""
    ): MyFamilyRoute(), Parcelable {
        companion object {
            /**
             * Pairs the VasItem type with a PolymorphicNavType built on the default Json instance,
             * for destinations that need a NavType for VasItem.
             */
            val typeMap = mapOf(
                typeOf<VasItem>() to NavTypeAtlas.PolymorphicNavType<VasItem>(Json),
            )
            fun from(backStackEntry: NavBackStackEntry): SubscriptionListRoute {
                val route = backStackEntry.toRoute<SubscriptionListRoute>()
                // Only the raw JSON survives navigation; rebuild the items from it when needed.
                val resolvedVasItems = route.vasItems ?: try {
                    // The anonymous TypeToken subclass keeps the List<VasItem> element type at
                    // runtime, so Gson builds VasItem objects and not generic maps.
                    Gson().fromJson<List<VasItem>>(route.rawJsonString, object : TypeToken<List<VasItem>>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }
                // copy keeps the current rawJsonString, because a data class copy reuses existing
                // values and does not recompute the default.
                return route.copy(vasItems = resolvedVasItems)
            }
        }
    }

    /**
     * Carries only two nullable Ints, which serialize directly, so from() needs no JSON step.
     */
    @Serializable
    @Parcelize
    data class VasDetailsRoute(
        val id: Int? = null,
        val packId: Int? = null
    ): MyFamilyRoute(), Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): VasDetailsRoute {
                return backStackEntry.toRoute<VasDetailsRoute>()
            }
        }
    }
    /**
     * successRoute, failedRoute and title have no defaults and must be supplied. destination falls
     * back to RechargeRoute.DefaultDestinationRoute and is serialized as a field, unlike the
     * transient response.
     */
    @Serializable
    @Parcelize
    data class VasSubscribeInitiateRoute(
        @Transient
        val vasSubscribeInitiateResponse: VasSubscribeInitiateResponse?=null,
        val successRoute: String,
        val failedRoute: String,
        val title: String,
        val destination: RechargeRoute.RechargeDestinationRoute = RechargeRoute.DefaultDestinationRoute,
        private val rawJsonString: String = vasSubscribeInitiateResponse?.toJsonString() ?: "",
    ): RechargeRoute(), Parcelable {
        companion object {
            /**
             * Includes an entry for RechargeDestinationRoute because destination is a
             * non-primitive serialized field of this route.
             */
            val typeMap = mapOf(
                typeOf<VasSubscribeInitiateRoute>() to NavTypeAtlas.PolymorphicNavType<VasSubscribeInitiateRoute>(Json),
                typeOf<RechargeRoute.RechargeDestinationRoute>() to NavTypeAtlas.PolymorphicNavType<RechargeRoute.RechargeDestinationRoute>(Json)
            )
            fun from(backStackEntry: NavBackStackEntry): VasSubscribeInitiateRoute {
                val route = backStackEntry.toRoute<VasSubscribeInitiateRoute>()
                val resolvedVasSubscribeInitiate= route.vasSubscribeInitiateResponse ?: try {
                    Gson().fromJson<VasSubscribeInitiateResponse>(route.rawJsonString, object : TypeToken<VasSubscribeInitiateResponse>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                // The explicitly passed fields equal the decoded values, so only
                // vasSubscribeInitiateResponse differs from the decoded route.
                return route.copy(
                    vasSubscribeInitiateResponse = resolvedVasSubscribeInitiate,
                    successRoute = route.successRoute,
                    failedRoute = route.failedRoute,
                    title = route.title,
                )
            }
        }
    }

    /**
     * The success payload reuses the VasSubscribeInitiateResponse type. invoiceID is a plain
     * String, so it serializes directly without a JSON copy.
     */
    @Serializable
    @Parcelize
    data class VasSuccessRoute(
        @Transient
        val vasSubscribeSuccessResponse: VasSubscribeInitiateResponse?=null,
        private val invoiceID: String? = null,
        private val rawJsonString: String = vasSubscribeSuccessResponse?.toJsonString() ?: "",
    ): PackDetailsRoute(), Parcelable {
        companion object {
            val typeMap = mapOf(
                typeOf<VasSubscribeInitiateResponse>() to NavTypeAtlas.PolymorphicNavType<VasSubscribeInitiateResponse>(Json)
            )
            /**
             * Same pattern as the other routes: an existing transient value wins, otherwise
             * rawJsonString is parsed, and a parse failure leaves the response null.
             */
            fun from(backStackEntry: NavBackStackEntry): VasSuccessRoute {
                val route = backStackEntry.toRoute<VasSuccessRoute>()
                val resolvedVasSubscribeSuccess= route.vasSubscribeSuccessResponse ?: try {
                    Gson().fromJson<VasSubscribeInitiateResponse>(route.rawJsonString, object : TypeToken<VasSubscribeInitiateResponse>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                return route.copy(
                    vasSubscribeSuccessResponse = resolvedVasSubscribeSuccess,
                    invoiceID = route.invoiceID,
                )
            }
        }
    }
    /**
     * Keeps two independent payloads, each with its own private JSON copy: rawJsonString for
     * vasItem and rawVasPackJson for vasPack.
     */
    @Serializable
    @Parcelize
    data class VasFailedRoute(
        @Transient
        val vasItem: VasItem? = null,
        private val rawJsonString: String = vasItem?.toJsonString() ?: "",

        @Transient
        val vasPack: VasPack? = null,
        private val rawVasPackJson: String = vasPack?.toJsonString() ?: "",

        private val invoiceID: String? = null,
        val title: String? = null,
        val message: String? = null,
    ): PackDetailsRoute(), Parcelable {
        companion object {
            val typeMap = mapOf(
                typeOf<VasItem>() to NavTypeAtlas.PolymorphicNavType<VasItem>(Json),
                typeOf<VasPack>() to NavTypeAtlas.PolymorphicNavType<VasPack>(Json)
            )
            fun from(backStackEntry: NavBackStackEntry): VasFailedRoute {
                val route = backStackEntry.toRoute<VasFailedRoute>()
                // Each payload is parsed in its own try block, so a bad vasItem JSON leaves
                // vasItem null without affecting vasPack.
                val vasItem= route.vasItem ?: try {
                    Gson().fromJson<VasItem>(route.rawJsonString, object : TypeToken<VasItem>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                // Parses from rawVasPackJson, not rawJsonString; swapping them would feed VasItem
                // JSON to the VasPack parse.
                val vasPack= route.vasPack ?: try {
                    Gson().fromJson<VasPack>(route.rawVasPackJson, object : TypeToken<VasPack>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                // invoiceID, title and message are passed unchanged; only the two payloads are
                // replaced.
                return route.copy(
                    vasItem = vasItem,
                    vasPack = vasPack,
                    invoiceID = route.invoiceID,
                    title = route.title,
                    message = route.message,
                )
            }
        }
    }
    @Serializable
    data object StopAllServiceRoute: VasRoute()

    /**
     * title and message are nullable but have no defaults, so callers must pass them, even as
     * null.
     */
    @Serializable
    data class StopAllServiceSuccessRoute(
        val title: String?,
        val message: String?,
    ): VasRoute() {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): StopAllServiceSuccessRoute {
                return backStackEntry.toRoute<StopAllServiceSuccessRoute>()
            }
        }
    }
    /**
     * Carries the single VasItem chosen for unsubscription, using the same transient-plus-JSON
     * pair as the other payload routes.
     */
    @Serializable
    @Parcelize
    data class UnsubscribeRoute(
        @Transient
        val vasItem: VasItem? = null,
        private val rawJsonString: String = vasItem?.toJsonString() ?: "",
    ): MyFamilyRoute(), Parcelable {
        companion object {
            val typeMap = mapOf(
                typeOf<VasItem>() to NavTypeAtlas.PolymorphicNavType<VasItem>(Json),
            )
            /**
             * If the JSON cannot be parsed, the returned route has a null vasItem, so the screen
             * must handle a missing item.
             */
            fun from(backStackEntry: NavBackStackEntry): UnsubscribeRoute {
                val route = backStackEntry.toRoute<UnsubscribeRoute>()
                val resolvedVasItem = route.vasItem ?: try {
                    Gson().fromJson<VasItem>(route.rawJsonString, object : TypeToken<VasItem>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                return route.copy(vasItem = resolvedVasItem)
            }
        }
    }
    /**
     * Carries the unsubscribe result so the success screen can show it. The response is restored
     * from rawJsonString the same way as the other payload routes.
     */
    @Serializable
    @Parcelize
    data class UnsubscribeSuccessRoute(
        @Transient
        val vasUnsubscribeSuccessResponse: VasUnsubscribeSuccessResponse? = null,
        private val rawJsonString: String = vasUnsubscribeSuccessResponse?.toJsonString() ?: "",
    ): MyFamilyRoute(), Parcelable {
        companion object {
            val typeMap = mapOf(
                typeOf<VasUnsubscribeSuccessResponse>() to NavTypeAtlas.PolymorphicNavType<VasUnsubscribeSuccessResponse>(Json),
            )
            /**
             * A non-null transient response is kept as it is. Otherwise the JSON copy is parsed,
             * and on an exception the error is logged and the response stays null.
             */
            fun from(backStackEntry: NavBackStackEntry): UnsubscribeSuccessRoute {
                val route = backStackEntry.toRoute<UnsubscribeSuccessRoute>()
                val resolvedVasUnsubscribeSuccess = route.vasUnsubscribeSuccessResponse ?: try {
                    Gson().fromJson<VasUnsubscribeSuccessResponse>(route.rawJsonString, object : TypeToken<VasUnsubscribeSuccessResponse>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                return route.copy(vasUnsubscribeSuccessResponse = resolvedVasUnsubscribeSuccess)
            }
        }
    }
}
