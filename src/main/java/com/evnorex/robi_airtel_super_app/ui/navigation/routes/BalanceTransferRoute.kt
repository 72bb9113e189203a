/*
 * Defines the destinations of the balance transfer flow as serializable routes under one sealed
 * PrivateRoute base, for use with type-safe navigation. Two destinations carry no data. The other
 * three each wrap one model object, and each of those has a companion with a typeMap and a from
 * helper. The typeMap holds a custom NavType that puts the object into a Bundle as a Parcelable
 * and turns it into, and back from, a JSON string for the route path. The from helper rebuilds the
 * route from a back stack entry through toRoute. The typeMap should be supplied where the
 * destination is registered, so the library can handle the model's type.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel.BalanceTransferLandingModel
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Being sealed, the set of balance transfer destinations is closed, so a when over a
 * BalanceTransferRoute can cover every case without an else branch.
 */
sealed class BalanceTransferRoute : PrivateRoute {
    /**
     * Entry point of the flow that carries no arguments, so it needs no typeMap.
     */
    @Serializable
    data object LandingWithoutDataRoute : BalanceTransferRoute()

    /**
     * Defaults to a model holding an empty ArrayList, so the route can still be built when the
     * caller has no landing data to pass.
     */
    @Serializable
    @Parcelize
    data class LandingWithDataRoute(
        val balanceTransferLandingModel: BalanceTransferLandingModel =
            BalanceTransferLandingModel(ArrayList())
    ) : BalanceTransferRoute(), Parcelable {
        companion object {
            /**
             * Json here is the default instance, so decoding fails on keys that the model class
             * does not declare.
             */
            private val json: Json = Json
            /**
             * Keyed by typeOf of the model, so the navigation library uses this NavType for that
             * exact argument type. The value is an anonymous NavType that does not accept null.
             */
            @Suppress("DEPRECATION")
            val typeMap: Map<KType, NavType<BalanceTransferLandingModel>> = mapOf(
                typeOf<BalanceTransferLandingModel>() to object : NavType<BalanceTransferLandingModel>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): BalanceTransferLandingModel? {
                        // On API 33 and above, the class-typed getParcelable is used. Older
                        // versions fall back to the untyped call, which is deprecated there.
                        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                            bundle.getParcelable(key, BalanceTransferLandingModel::class.java)
                        else
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key)
                    }

                    // Reverses serializeAsValue: it URL-decodes the string first and then parses
                    // it as JSON. For example, a space that URLEncoder wrote as "+" comes back as
                    // a space before parsing.
                    override fun parseValue(value: String): BalanceTransferLandingModel {
                        return json.decodeFromString(
                            BalanceTransferLandingModel.serializer(),
                            java.net.URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: BalanceTransferLandingModel
                    ) {
                        // Bundle storage relies on the model being Parcelable, which is separate
                        // from the JSON path used for the route string.
                        bundle.putParcelable(key, value)
                    }

                    // JSON-encodes the model and then URL-encodes it with UTF-8, so characters
                    // such as "/" or "?" in the JSON can't break the route.
                    override fun serializeAsValue(value: BalanceTransferLandingModel): String {
                        return java.net.URLEncoder.encode(
                            json.encodeToString(
                                BalanceTransferLandingModel.serializer(),
                                value
                            ), "UTF-8"
                        )
                    }
                })

            /**
             * toRoute reads the entry's arguments through the registered NavType to rebuild the
             * data class.
             */
            fun from(backStackEntry: NavBackStackEntry): LandingWithDataRoute {
                return backStackEntry.toRoute<LandingWithDataRoute>()
            }
        }
    }

    @Serializable
    @Parcelize
    data class VerifyOtpRoute(
        val otpResponse: SendOtpResponse,
    ) : BalanceTransferRoute(), Parcelable {
        companion object {
            /**
             * Uses the same default Json setup as the landing route.
             */
            private val json: Json = Json
            @Suppress("DEPRECATION")
            val typeMap: Map<KType, NavType<SendOtpResponse>> = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? {
                        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                            bundle.getParcelable(key, SendOtpResponse::class.java)
                        else
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key)
                    }

                    // Parses the string as JSON directly, with no URL decoding at this step,
                    // unlike the other two routes.
                    override fun parseValue(value: String): SendOtpResponse {
                        return json.decodeFromString(
                            SendOtpResponse.serializer(),
                            value
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: SendOtpResponse
                    ) {
                        bundle.putParcelable(key, value)
                    }

                    // Uses Uri.encode rather than URLEncoder, so a space becomes "%20" instead of
                    // "+".
                    override fun serializeAsValue(value: SendOtpResponse): String {
                        return Uri.encode(
                            json.encodeToString(
                                SendOtpResponse.serializer(),
                                value
                            )
                        )
                    }
                })

            /**
             * Restores the OTP response that the previous screen sent, through the NavType above.
             */
            fun from(backStackEntry: NavBackStackEntry): VerifyOtpRoute {
                return backStackEntry.toRoute<VerifyOtpRoute>()
            }
        }
    }

    @Serializable
    @Parcelize
    data class CompletedRoute(
        val response: BalanceTransferSuccessModel,
    ) : BalanceTransferRoute(), Parcelable {
        companion object {
            /**
             * Default Json again, shared by parseValue and serializeAsValue below.
             */
            private val json: Json = Json
            @Suppress("DEPRECATION")
            val typeMap: Map<KType, NavType<BalanceTransferSuccessModel>> = mapOf(
                typeOf<BalanceTransferSuccessModel>() to object : NavType<BalanceTransferSuccessModel>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): BalanceTransferSuccessModel? {
                        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                            bundle.getParcelable(key, BalanceTransferSuccessModel::class.java)
                        else
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key)
                    }

                    // Mirrors the landing route: it URL-decodes, then decodes the JSON into the
                    // success model.
                    override fun parseValue(value: String): BalanceTransferSuccessModel {
                        return json.decodeFromString(
                            BalanceTransferSuccessModel.serializer(),
                            java.net.URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: BalanceTransferSuccessModel
                    ) {
                        bundle.putParcelable(key, value)
                    }

                    // Uses the same URLEncoder-over-JSON scheme as the landing route, so it pairs
                    // with the URLDecoder call in parseValue.
                    override fun serializeAsValue(value: BalanceTransferSuccessModel): String {
                        return java.net.URLEncoder.encode(
                            json.encodeToString(
                                BalanceTransferSuccessModel.serializer(),
                                value
                            ), "UTF-8"
                        )
                    }
                })

            /**
             * Rebuilds the completed route and its success model from the back stack entry.
             */
            fun from(backStackEntry: NavBackStackEntry): CompletedRoute {
                return backStackEntry.toRoute<CompletedRoute>()
            }
        }
    }

    /**
     * Another destination with no arguments, so like LandingWithoutDataRoute it needs no custom
     * NavType.
     */
    @Serializable
    data object BalanceTransferTnCRoute : BalanceTransferRoute()
}
