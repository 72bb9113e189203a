/*
 * Defines the sign-in flow's type-safe navigation destinations as serializable objects and data
 * classes nested in the sealed AuthRoute. Destinations without arguments are plain objects.
 * Destinations carrying API response objects also supply a typeMap, so Navigation can write those
 * objects into the route string as JSON and store them in the bundle as parcelables. The same
 * typeMap must be given when the destination is declared. Each from() then rebuilds the route,
 * with its arguments, from a back stack entry.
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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.GuestRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The nested routes extend GuestRoute, not AuthRoute, so they are reached as AuthRoute.X but are
 * not AuthRoute instances.
 */
@Serializable
sealed class AuthRoute : PrivateRoute {

    /**
     * Argument-free destinations are objects, so their route is only the serial name and needs no
     * typeMap.
     */
    @Serializable
    object GuestHomeRoute : GuestRoute()

    @Serializable
    object LoginRoute : GuestRoute()

    /**
     * phoneNumber uses the built-in String NavType, so only SendOtpResponse needs a custom entry.
     */
    @Serializable
    data class OtpLoginRoute(
        val phoneNumber: String,
        val sendOtpResponse: SendOtpResponse
    ) : GuestRoute() {
        companion object {
            // Route arguments travel as URL-encoded JSON and are stored as parcelables in the bundle
            val typeMap: Map<KType, NavType<SendOtpResponse>> = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(false) {
                    // On API 33 and above the typed getParcelable is used, and below that the
                    // deprecated untyped one; either returns null when the key is absent.
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key, SendOtpResponse::class.java) else bundle.getParcelable(key)

                    // Navigation has already decoded the route's value. Decoding throws if the JSON
                    // does not match SendOtpResponse. There is no fallback value.
                    override fun parseValue(value: String): SendOtpResponse =
                        Json.decodeFromString(SendOtpResponse.serializer(), value)

                    // Storing the object itself requires SendOtpResponse to be Parcelable as well
                    // as @Serializable.
                    override fun put(bundle: Bundle, key: String, value: SendOtpResponse) = bundle.putParcelable(key, value)

                    // The JSON is URL-encoded because it becomes part of the route string, where
                    // characters such as '/', '?', '&' or '%' would break argument parsing.
                    // Navigation decodes it before parseValue, which parses the JSON alone.
                    override fun serializeAsValue(value: SendOtpResponse): String =
                        Uri.encode(Json.encodeToString(SendOtpResponse.serializer(), value))
                }
            )

            /**
             * toRoute rebuilds the route from the entry's arguments and relies on the same typeMap
             * having been registered for this destination.
             */
            fun from(backStackEntry: NavBackStackEntry): OtpLoginRoute = backStackEntry.toRoute<OtpLoginRoute>()
        }
    }

    @Serializable
    object AddNameRoute : GuestRoute()

    /**
     * Carries the social login result into the phone-linking screen.
     */
    @Serializable
    data class LinkPhoneRoute(
        val socialLoginResponse: SocialLoginResponse
    ) : GuestRoute() {
        companion object {
            // Route arguments travel as URL-encoded JSON and are stored as parcelables in the bundle
            val typeMap: Map<KType, NavType<SocialLoginResponse>> = mapOf(
                typeOf<SocialLoginResponse>() to object : NavType<SocialLoginResponse>(false) {
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): SocialLoginResponse? =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key, SocialLoginResponse::class.java) else bundle.getParcelable(key)

                    // This codec decodes the value with URLDecoder itself before parsing, which
                    // pairs with the form encoding in serializeAsValue.
                    override fun parseValue(value: String): SocialLoginResponse =
                        Json.decodeFromString(SocialLoginResponse.serializer(), URLDecoder.decode(value, "UTF-8"))

                    override fun put(bundle: Bundle, key: String, value: SocialLoginResponse) = bundle.putParcelable(key, value)

                    // URLEncoder applies form encoding, so a space becomes '+' rather than %20;
                    // for example {"a":"x y"} becomes %7B%22a%22%3A%22x+y%22%7D.
                    override fun serializeAsValue(value: SocialLoginResponse): String =
                        URLEncoder.encode(Json.encodeToString(SocialLoginResponse.serializer(), value), "UTF-8")
                }
            )

            /**
             * Rebuilds LinkPhoneRoute from the back stack entry with the typeMap above.
             */
            fun from(backStackEntry: NavBackStackEntry): LinkPhoneRoute = backStackEntry.toRoute<LinkPhoneRoute>()
        }
    }

    /**
     * Combines both earlier payloads, so the OTP screen can verify the number and then link it to
     * the social account.
     */
    @Serializable
    data class VerifyOtpToLinkPhoneRoute(
        val phoneNumber: String,
        val otpResponse: SendOtpResponse,
        val socialLoginResponse: SocialLoginResponse
    ) : GuestRoute() {
        /**
         * The map's value type is NavType<out Parcelable> so that codecs for two different types
         * fit in one map. toRoute picks each codec by the property's KType, and each entry repeats
         * the codec used by the single-argument routes above.
         */
        companion object {
            // Route arguments travel as URL-encoded JSON and are stored as parcelables in the bundle
            val typeMap: Map<KType, NavType<out Parcelable>> = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(false) {
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key, SendOtpResponse::class.java) else bundle.getParcelable(key)

                    // Parses the JSON directly, matching the Uri.encode form produced in
                    // serializeAsValue below.
                    override fun parseValue(value: String): SendOtpResponse =
                        Json.decodeFromString(SendOtpResponse.serializer(), value)

                    override fun put(bundle: Bundle, key: String, value: SendOtpResponse) = bundle.putParcelable(key, value)

                    override fun serializeAsValue(value: SendOtpResponse): String =
                        Uri.encode(Json.encodeToString(SendOtpResponse.serializer(), value))
                },
                typeOf<SocialLoginResponse>() to object : NavType<SocialLoginResponse>(false) {
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): SocialLoginResponse? =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key, SocialLoginResponse::class.java) else bundle.getParcelable(key)

                    // Runs URLDecoder before parsing, matching the URLEncoder output of
                    // serializeAsValue below.
                    override fun parseValue(value: String): SocialLoginResponse =
                        Json.decodeFromString(SocialLoginResponse.serializer(), URLDecoder.decode(value, "UTF-8"))

                    override fun put(bundle: Bundle, key: String, value: SocialLoginResponse) = bundle.putParcelable(key, value)

                    override fun serializeAsValue(value: SocialLoginResponse): String =
                        URLEncoder.encode(Json.encodeToString(SocialLoginResponse.serializer(), value), "UTF-8")
                }
            )

            /**
             * Needs both typeMap entries to be registered, or the two response arguments cannot be
             * decoded.
             */
            fun from(backStackEntry: NavBackStackEntry): VerifyOtpToLinkPhoneRoute =
                backStackEntry.toRoute<VerifyOtpToLinkPhoneRoute>()
        }
    }
}
