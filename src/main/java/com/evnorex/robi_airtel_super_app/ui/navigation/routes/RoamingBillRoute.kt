/*
 * Defines the typed, serializable navigation destinations of a roaming bill and email subscription
 * flow, with each class holding its screen's arguments as properties. Each companion's from
 * rebuilds the route object from a back stack entry through toRoute, which reads the entry's saved
 * arguments. The OTP verification route carries a whole SendOtpResponse, so it also supplies a
 * custom NavType in typeMap for that argument.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Base sealed class for navigation route
 */
@Serializable
sealed class RoamingBillRoute : PrivateRoute {

    /**
     * Email Subscription Route
     */
    @Serializable
    @Parcelize
    data class EmailSubscriptionRoute(
        val isRoaming: Boolean
    ) : RoamingBillRoute(), Parcelable {
        companion object {
            /**
             * toRoute decodes the entry's arguments by property name, and a Boolean needs no
             * custom type.
             */
            fun from(backStackEntry: NavBackStackEntry): EmailSubscriptionRoute =
                backStackEntry.toRoute()
        }
    }

    /**
     * Email Subscription Success Route
     */
    @Serializable
    data class EmailSubscriptionSuccessRoute(
        val info: String
    ) : RoamingBillRoute() {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): EmailSubscriptionSuccessRoute =
                backStackEntry.toRoute()
        }
    }

    /**
     * Otp Verification for Email Subscription
     */
    @Serializable
    @Parcelize
    data class OtpVerificationForEmailSubscriptionRoute(
        val email: String,
        val otpResponse: SendOtpResponse,
        val isRoaming: Boolean
    ) : RoamingBillRoute(), Parcelable {
        companion object {
            /**
             * Decoding otpResponse relies on the destination having been declared with typeMap,
             * since the library has no built-in NavType for SendOtpResponse.
             */
            fun from(backStackEntry: NavBackStackEntry): OtpVerificationForEmailSubscriptionRoute =
                backStackEntry.toRoute()

            // Passes the OTP response as URL-encoded JSON in the route
            val typeMap = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(
                    isNullableAllowed = false
                ) {
                    // Uses the default Json configuration, so malformed JSON or a key that
                    // SendOtpResponse does not declare throws an exception instead of producing a
                    // route.
                    override fun parseValue(value: String): SendOtpResponse =
                        Json.decodeFromString(
                            value
                        )

                    // The JSON is URL-encoded because its quotes, slashes and ampersands would
                    // otherwise break the route string that carries it. Navigation decodes it
                    // again before parseValue is called.
                    override fun serializeAsValue(value: SendOtpResponse): String =
                        Uri.encode(Json.encodeToString(value))

                    // Bundle storage goes through Parcelable rather than JSON, which relies on
                    // SendOtpResponse being Parcelable.
                    override fun put(bundle: Bundle, key: String, value: SendOtpResponse) {
                        bundle.putParcelable(key, value)
                    }

                    override fun get(bundle: Bundle, key: String): SendOtpResponse? {
                        // API 33 added the class-checked getParcelable, and older versions fall
                        // back to the untyped overload, with the type inferred from the return
                        // type.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(
                                key,
                                SendOtpResponse::class.java
                            )
                        } else {
                            bundle.getParcelable(key)
                        }
                    }
                }
            )
        }
    }

    /**
     * Has no arguments, so its route is just its serial name and it needs no from helper.
     */
    @Serializable
    data object BillsRoute

    /**
     * Bill Detail Route
     */
    @Serializable
    @Parcelize
    data class BillDetailRoute(
        val billId: String,
        val month: String,
    ) : Parcelable, RoamingBillRoute() {
        companion object {
            /**
             * billId and month are plain strings, so the default string NavType handles both
             * without a typeMap.
             */
            fun from(backStackEntry: NavBackStackEntry): BillDetailRoute =
                backStackEntry.toRoute()
        }
    }
}
