/*
 * Declares the serializable navigation destinations of an onboarding flow: a landing screen, OTP
 * verification, failure and success. VerifyOtpRoute and SuccessRoute rebuild themselves from a
 * back stack entry through toRoute. VerifyOtpRoute also exposes a typeMap that supplies the
 * NavType for its SendOtpResponse argument, which the built-in navigation types do not cover.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

sealed class BkashOnboardingRoute : PrivateRoute {
    @Serializable
    data object LandingRoute : BkashOnboardingRoute()

    @Parcelize
    @Serializable
    data class VerifyOtpRoute(
        val otpResponse: SendOtpResponse,
        val publicKey: String
    ) : BkashOnboardingRoute(), Parcelable {
        companion object {
            /**
             * Decodes the route's arguments from the entry back into a VerifyOtpRoute instance.
             */
            fun from(backStackEntry: NavBackStackEntry) = backStackEntry.toRoute<VerifyOtpRoute>()

            // Nav type that carries SendOtpResponse as a parcelable bundle value or a JSON string
            val typeMap = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(isNullableAllowed = false) {
                    private val json = Json

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: SendOtpResponse
                    ) {
                        // Compiles only because SendOtpResponse is Parcelable, so the value goes
                        // into the bundle as a parcelable.
                        bundle.putParcelable(key, value)
                    }

                    @Suppress("DEPRECATION")
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): SendOtpResponse? {
                        // From API 33 the class-typed overload is used; older releases fall back
                        // to the deprecated untyped getParcelable, which is why the deprecation
                        // warning is suppressed.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, SendOtpResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    // Inverse of serializeAsValue: the route string holds the response as JSON
                    // written by the same kotlinx serializer.
                    override fun parseValue(value: String): SendOtpResponse = json.decodeFromString(SendOtpResponse.serializer(), value)

                    override fun serializeAsValue(value: SendOtpResponse): String = json.encodeToString(SendOtpResponse.serializer(), value)
                }
            )
        }
    }

    @Serializable
    data object FailedRoute : BkashOnboardingRoute()

    @Serializable
    data class SuccessRoute(val ekycID: String?, val sessionKey: String?) : BkashOnboardingRoute() {
        companion object {
            fun from(backStackEntry: NavBackStackEntry) = backStackEntry.toRoute<SuccessRoute>()
        }
    }
}
