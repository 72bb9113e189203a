/*
 * Declares the serializable route types for the elite screens under one sealed interface, so
 * callers navigate with typed objects. Plain routes carry only strings, ints or nullable values
 * that the serializer writes into the route directly. Each of the four gift routes pairs a
 * @Transient model with a private JSON string computed from it at construction. Only the string
 * survives serialization, and each companion's from() decodes the route from a back-stack entry
 * and rebuilds the model from that string with Gson. Each gift companion also holds a typeMap
 * whose NavType stores the model as a Parcelable and encodes it as URL-encoded kotlinx JSON.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.component.GiftOfferUIModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.giftpoint.GiftPointFailedUIModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftPointEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * ## Elite Module Routes
 *
 * ### Usage
 * Navigate to these routes using sealed type-safe serializable route.
 *
 * ```
 * navController.navigate(EliteLandingRoute())
 * navController.navigate(EliteDiscountDetailsRoute(offerId, qrCode))
 * ```
 *
 * ### Singleton Objects vs Data Classes
 * - **Singleton Objects**: Routes with no parameters (e.g., `EliteUpgradeSuccessRoute`).
 * - **Data Classes**: Routes with parameters. Included parameters are used to navigate to the screen with the provided parameters.
 */

sealed interface EliteRoutes {
    /**
     * Both arguments default to empty strings, so EliteLandingRoute() is valid and the destination
     * receives "" rather than null when nothing is passed.
     */
    @Serializable
    data class EliteLandingRoute(
        val scrollTo: String = "",
        val location: String = "",
    ) : EliteRoutes, RouteMapper

    /**
     * categoryId has no default, so every navigation to this route must supply it.
     */
    @Serializable
    data class EliteCategoryDetailsRoute(
        val categoryId: Int,
    ) : EliteRoutes, RouteMapper

    /**
     * # Elite Partner Offer Route
     */
    @Serializable
    data class ElitePartnerOfferRoute(
        val location: String = "",
    ) : EliteRoutes,
        RouteMapper

    /**
     * Both arguments are nullable with null defaults, so the destination must handle either or
     * both being absent; for example, a route built with only a qrCode has offerId == null.
     */
    @Serializable
    data class EliteDiscountDetailsRoute(
        val offerId: Int? = null,
        val qrCode: String? = null,
    ) : EliteRoutes,
        RouteMapper

    /**
     * As a data object it carries no arguments, and unlike the other argument-free or simple
     * routes here it does not implement RouteMapper.
     */
    @Serializable
    data object EliteUpgradeSuccessRoute : EliteRoutes

    /**
     * selectedCategory defaults to null, so UpgradeEliteRoute() navigates with no category chosen.
     */
    @Serializable
    data class UpgradeEliteRoute(
        val selectedCategory: String? = null,
    ) : EliteRoutes, RouteMapper

    @Serializable
    @Parcelize
    data class EliteGiftPointLandingRoute(
        @Transient val pointGiftEligibleResponse: GiftPointEligibilityResponse? = null,
        private val rawJsonString: String = pointGiftEligibleResponse?.toJsonString() ?: "",
    ) : EliteRoutes,
        Parcelable {
        companion object {
            /**
             * Maps the model's KType to a custom NavType. The false argument marks the type as not
             * nullable for Navigation.
             */
            val typeMap =
                mapOf(
                    typeOf<GiftPointEligibilityResponse>() to object : NavType<GiftPointEligibilityResponse>(false) {
                        // On API 33 and above, reading is delegated to BundleParcelableReader.
                        // Older versions fall back to the untyped getParcelable(key), whose result
                        // is returned as the expected type.
                        override fun get(
                            bundle: Bundle,
                            key: String,
                        ): GiftPointEligibilityResponse? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Called with the same bundle and key that put() wrote the
                                // Parcelable under.
                                BundleParcelableReader.readGiftPointEligibility(bundle, key)
                            } else {
                                bundle.getParcelable(key)
                            }

                        // Reverses serializeAsValue: it URL-decodes with UTF-8, then parses with
                        // kotlinx Json, which throws on malformed input rather than returning
                        // null.
                        override fun parseValue(value: String): GiftPointEligibilityResponse = Json.decodeFromString(
                            URLDecoder.decode(value, "UTF-8"),
                        )

                        override fun put(
                            bundle: Bundle,
                            key: String,
                            value: GiftPointEligibilityResponse,
                        ) {
                            // Stores the model as a Parcelable, which get() reads back under the
                            // same key.
                            bundle.putParcelable(key, value)
                        }

                        // Encodes to kotlinx JSON, then URL-encodes the result so characters such
                        // as '/', '?' or '&' cannot break the route string.
                        override fun serializeAsValue(value: GiftPointEligibilityResponse): String =
                            URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    },
                )

            /**
             * Call this from the destination with its back-stack entry to get the route with its
             * model filled in. Worked case: a route built with response r carries rawJsonString =
             * r.toJsonString(). After decoding, the response is null, so it is parsed back from
             * that string and copied into the returned route.
             */
            fun from(backStackEntry: NavBackStackEntry): EliteGiftPointLandingRoute {
                // toRoute decodes the arguments into a new instance, so the @Transient response
                // starts at its default null and rawJsonString holds the string that was
                // serialized.
                val route = backStackEntry.toRoute<EliteGiftPointLandingRoute>()

                var data = route.pointGiftEligibleResponse

                // The transient model is not restored by deserialization; rebuild it from its JSON copy.
                if (data == null) {
                    data =
                        try {
                            // Gson is used here, not kotlinx Json. An empty rawJsonString, as when
                            // the route was built without a model, yields null rather than an
                            // exception.
                            val responseData =
                                Gson().fromJson<GiftPointEligibilityResponse>(
                                    route.rawJsonString,
                                    object : com.google.gson.reflect.TypeToken<GiftPointEligibilityResponse>() {}.type,
                                )
                            responseData
                        } catch (e: Exception) {
                            // Malformed JSON is logged and turned into null, so the parse failure
                            // does not propagate and the screen must cope with a null model.
                            logException(e)
                            null
                        }
                }

                // copy keeps the private rawJsonString unchanged and sets only the rebuilt model,
                // which may still be null.
                return route.copy(
                    pointGiftEligibleResponse = data,
                )
            }
        }
    }

    /**
     * Same layout as EliteGiftPointLandingRoute, for a purchase success response: serialization
     * drops the model and from() restores it from rawJsonString.
     */
    @Serializable
    @Parcelize
    data class EliteGiftPointSuccessRoute(
        @Transient val successResponse: PackagePurchaseSuccessResponse? = null,
        private val rawJsonString: String = successResponse?.toJsonString() ?: "",
    ) : EliteRoutes,
        Parcelable {
        companion object {
            val typeMap =
                mapOf(
                    typeOf<PackagePurchaseSuccessResponse>() to object : NavType<PackagePurchaseSuccessResponse>(false) {
                        override fun get(
                            bundle: Bundle,
                            key: String,
                        ): PackagePurchaseSuccessResponse? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                BundleParcelableReader.readPackagePurchaseSuccess(bundle, key)
                            } else {
                                bundle.getParcelable(key)
                            }

                        // As in the other typeMaps, a value that was not produced by
                        // serializeAsValue, or is not URL-encoded, can fail here with a parse
                        // exception.
                        override fun parseValue(value: String): PackagePurchaseSuccessResponse = Json.decodeFromString(
                            URLDecoder.decode(value, "UTF-8"),
                        )

                        override fun put(
                            bundle: Bundle,
                            key: String,
                            value: PackagePurchaseSuccessResponse,
                        ) {
                            bundle.putParcelable(key, value)
                        }

                        override fun serializeAsValue(value: PackagePurchaseSuccessResponse): String =
                            URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    },
                )

            /**
             * Returns the decoded route with successResponse rebuilt. A missing or unparsable JSON
             * string leaves it null after logging.
             */
            fun from(backStackEntry: NavBackStackEntry): EliteGiftPointSuccessRoute {
                val route = backStackEntry.toRoute<EliteGiftPointSuccessRoute>()

                var data = route.successResponse

                // The transient model is not restored by deserialization; rebuild it from its JSON copy.
                if (data == null) {
                    data =
                        try {
                            val responseData =
                                Gson().fromJson<PackagePurchaseSuccessResponse>(
                                    route.rawJsonString,
                                    object : com.google.gson.reflect.TypeToken<PackagePurchaseSuccessResponse>() {}.type,
                                )
                            responseData
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                }

                return route.copy(
                    successResponse = data,
                )
            }
        }
    }

    /**
     * Carries two models, each with its own JSON string: giftOfferUiModel in rawJsonString and
     * offer in offerJsonString. Each string defaults to "" when its model is null.
     */
    @Serializable
    @Parcelize
    data class EliteGiftOfferLandingRoute(
        @Transient val giftOfferUiModel: GiftOfferUIModel? = null,
        private val rawJsonString: String = giftOfferUiModel?.toJsonString() ?: "",
        @Transient val offer: Offer? = null,
        private val offerJsonString: String = offer?.toJsonString() ?: "",
    ) : EliteRoutes,
        Parcelable {
        companion object {
            /**
             * Only GiftOfferUIModel has a NavType entry here; Offer has none in this map.
             */
            val typeMap =
                mapOf(
                    typeOf<GiftOfferUIModel>() to object : NavType<GiftOfferUIModel>(false) {
                        override fun get(
                            bundle: Bundle,
                            key: String,
                        ): GiftOfferUIModel? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                BundleParcelableReader.readGiftOffer(bundle, key)
                            } else {
                                bundle.getParcelable(key)
                            }

                        override fun parseValue(value: String): GiftOfferUIModel =
                            Json.decodeFromString(
                                URLDecoder.decode(value, "UTF-8"),
                            )

                        override fun put(
                            bundle: Bundle,
                            key: String,
                            value: GiftOfferUIModel,
                        ) {
                            bundle.putParcelable(key, value)
                        }

                        override fun serializeAsValue(value: GiftOfferUIModel): String =
                            URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    },
                )

            /**
             * The two models are rebuilt independently. A failure parsing one is logged and nulls
             * only that one, so the result can hold a gift model without an offer, or the reverse.
             */
            fun from(backStackEntry: NavBackStackEntry): EliteGiftOfferLandingRoute {
                val route = backStackEntry.toRoute<EliteGiftOfferLandingRoute>()

                var data: GiftOfferUIModel? = route.giftOfferUiModel

                // The transient models are not restored by deserialization; rebuild them from their JSON copies.
                if (data == null) {
                    data =
                        try {
                            val responseData =
                                Gson().fromJson<GiftOfferUIModel>(
                                    route.rawJsonString,
                                    object : com.google.gson.reflect.TypeToken<GiftOfferUIModel>() {}.type,
                                )
                            responseData
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                }

                var offer: Offer? = route.offer

                if (offer == null) {
                    offer =
                        try {
                            // Same Gson rebuild as above, but reading offerJsonString.
                            val responseData =
                                Gson().fromJson<Offer>(
                                    route.offerJsonString,
                                    object : com.google.gson.reflect.TypeToken<Offer>() {}.type,
                                )
                            responseData
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                }

                // Both rebuilt values are set in one copy, and both JSON strings stay as they
                // were.
                return route.copy(
                    giftOfferUiModel = data,
                    offer = offer,
                )
            }
        }
    }

    /**
     * Same pattern for the failure screen's UI model, which is carried as rawJsonString and
     * restored by from().
     */
    @Serializable
    @Parcelize
    data class EliteGiftPointFailedRoute(
        @Transient val giftPointFailedUIModel: GiftPointFailedUIModel? = null,
        private val rawJsonString: String = giftPointFailedUIModel?.toJsonString() ?: "",
    ) : EliteRoutes,
        Parcelable {
        companion object {
            val typeMap =
                mapOf(
                    typeOf<GiftPointFailedUIModel>() to object : NavType<GiftPointFailedUIModel>(false) {
                        override fun get(
                            bundle: Bundle,
                            key: String,
                        ): GiftPointFailedUIModel? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Reads back what put() stored with putParcelable under this key.
                                BundleParcelableReader.readGiftPointFailed(bundle, key)
                            } else {
                                bundle.getParcelable(key)
                            }

                        override fun parseValue(value: String): GiftPointFailedUIModel =
                            Json.decodeFromString(
                                URLDecoder.decode(value, "UTF-8"),
                            )

                        override fun put(
                            bundle: Bundle,
                            key: String,
                            value: GiftPointFailedUIModel,
                        ) {
                            bundle.putParcelable(key, value)
                        }

                        override fun serializeAsValue(value: GiftPointFailedUIModel): String =
                            URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    },
                )

            /**
             * Returns the decoded route with giftPointFailedUIModel rebuilt from rawJsonString, or
             * null if that string is empty or cannot be parsed.
             */
            fun from(backStackEntry: NavBackStackEntry): EliteGiftPointFailedRoute {
                val route = backStackEntry.toRoute<EliteGiftPointFailedRoute>()

                var data = route.giftPointFailedUIModel

                // The transient model is not restored by deserialization; rebuild it from its JSON copy.
                if (data == null) {
                    data =
                        try {
                            val responseData =
                                Gson().fromJson<GiftPointFailedUIModel>(
                                    route.rawJsonString,
                                    object : com.google.gson.reflect.TypeToken<GiftPointFailedUIModel>() {}.type,
                                )
                            responseData
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                }

                return route.copy(
                    giftPointFailedUIModel = data,
                )
            }
        }
    }
}
