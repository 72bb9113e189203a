/*
 * Defines the navigation destinations for a migration flow as kotlinx-serializable route types.
 * Routes whose arguments are not built-in navigation types carry a companion typeMap. The map
 * pairs the argument's Kotlin type with a custom NavType. Navigation uses that NavType in four
 * ways: serializeAsValue writes the value into the route string, parseValue reads it back, and put
 * and get store and restore it in a Bundle. Two string schemes coexist: Uri.encode with direct
 * JSON parsing, and URLEncoder with an explicit URLDecoder step in parseValue, so each route's
 * pair must stay matched.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationOtpSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Groups the flow's destinations under one sealed type, so a when over MigrationRoute can be
 * exhaustive across the directly declared implementers.
 */
sealed interface MigrationRoute {

    /**
     * Takes no arguments, so it needs no typeMap.
     */
    @Serializable
    data object MigrationLandingRoute : MigrationRoute

    @Serializable
    data class MigrationTncRoute(val tnc: ImmutableList<String>) :
        MigrationRoute, RouteMapper {
        companion object {
            /**
             * The default Json configuration rejects unknown keys, so a stored list must match the
             * serializer's shape exactly or decoding throws.
             */
            private val json = Json

            /**
             * The typeOf key must equal the constructor parameter's type exactly, including
             * nullability, or Navigation will not pick this NavType for tnc.
             */
            val typeMap = mapOf(
                typeOf<ImmutableList<String>>() to object : NavType<ImmutableList<String>>(
                    isNullableAllowed = false
                ) {
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): ImmutableList<String>? {
                        // Reads back the JSON string written by put; a missing key yields null
                        // rather than an exception.
                        return bundle.getString(key)?.let {
                            json.decodeFromString(ImmutableList.serializer(String.serializer()), it)
                        }
                    }

                    // Navigation has already decoded the value encoded by serializeAsValue, so it
                    // is parsed as JSON directly. Malformed JSON throws instead of returning null.
                    override fun parseValue(value: String): ImmutableList<String> {
                        return json.decodeFromString(
                            ImmutableList.serializer(String.serializer()),
                            value
                        )
                    }

                    // Stores the list as a JSON string, the same form get expects, so the Bundle
                    // never holds a Parcelable here.
                    override fun put(bundle: Bundle, key: String, value: ImmutableList<String>) {
                        bundle.putString(
                            key,
                            json.encodeToString(ImmutableList.serializer(String.serializer()), value)
                        )
                    }

                    // The result is URL-encoded because the JSON goes into the route string, where
                    // quotes and brackets would break parsing. For example, ["a b"] becomes
                    // %5B%22a%20b%22%5D.
                    override fun serializeAsValue(value: ImmutableList<String>): String {
                        val encoded = json.encodeToString(
                            ImmutableList.serializer(String.serializer()),
                            value
                        )
                        // Uri.encode percent-encodes spaces as %20 rather than +, which lets
                        // parseValue skip any decoding of its own.
                        return Uri.encode(encoded)
                    }
                }
            )
        }
    }

    /**
     * Carries both annotations because the two paths differ: the Bundle path passes the object as
     * a Parcelable, while the route-string path uses JSON.
     */
    @Serializable
    @Parcelize
    class MigrationRechargeDestinationRoute : RechargeRoute.RechargeDestinationRoute() {

        companion object {
            private val json = Json

            val typeMap = mapOf(
                typeOf<MigrationRechargeDestinationRoute>() to object :
                    NavType<MigrationRechargeDestinationRoute>(
                        isNullableAllowed = false
                    ) {
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): MigrationRechargeDestinationRoute? {
                        // From API 33 the class-typed getParcelable is used; older versions fall
                        // back to the untyped, deprecated overload.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, MigrationRechargeDestinationRoute::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<MigrationRechargeDestinationRoute>(key)
                        }
                    }

                    override fun parseValue(value: String): MigrationRechargeDestinationRoute {
                        // Reverses the URLEncoder.encode done in serializeAsValue, for example
                        // turning + back into a space before the JSON is parsed.
                        val decoded = URLDecoder.decode(value, "UTF-8")
                        return json.decodeFromString(
                            MigrationRechargeDestinationRoute.serializer(),
                            decoded
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: MigrationRechargeDestinationRoute
                    ) {
                        // Unlike the other routes, this value is stored as a Parcelable, so get
                        // must read it with getParcelable and not as a string.
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: MigrationRechargeDestinationRoute): String {
                        val encoded = json.encodeToString(
                            MigrationRechargeDestinationRoute.serializer(),
                            value
                        )
                        // URLEncoder uses form encoding, so {"a":"b c"} becomes
                        // %7B%22a%22%3A%22b+c%22%7D, with the space written as +.
                        return URLEncoder.encode(encoded, "UTF-8")
                    }
                }
            )
        }
    }

    /**
     * Passes the whole SendOtpResponse to the OTP screen through its own NavType rather than as
     * separate primitive arguments.
     */
    @Serializable
    data class MigrationOtpRoute(val otpResponse: SendOtpResponse) : MigrationRoute, RouteMapper {

        companion object {
            private val json = Json

            val typeMap = mapOf(
                typeOf<SendOtpResponse>() to object :
                    NavType<SendOtpResponse>(
                        isNullableAllowed = false
                    ) {
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): SendOtpResponse? {
                        return bundle.getString(key)?.let {
                            // Decodes the JSON string that put wrote; an absent key returns null.
                            json.decodeFromString(SendOtpResponse.serializer(), it)
                        }
                    }

                    // Parses without a URLDecoder step, matching the Uri.encode scheme in
                    // serializeAsValue below, the same pairing as MigrationTncRoute.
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
                        // Keeps the response in the Bundle as JSON text, which get decodes with
                        // the same serializer.
                        bundle.putString(
                            key,
                            json.encodeToString(SendOtpResponse.serializer(), value)
                        )
                    }

                    override fun serializeAsValue(value: SendOtpResponse): String {
                        val encoded = json.encodeToString(
                            SendOtpResponse.serializer(),
                            value
                        )
                        // Percent-encodes the JSON so its quotes and braces can sit inside the
                        // route string.
                        return Uri.encode(encoded)
                    }
                }
            )
        }
    }

    /**
     * An Int argument is a built-in navigation type, so this route declares no typeMap.
     */
    @Serializable
    data class MigrationDetailsRoute(val id: Int) : MigrationRoute, RouteMapper


    /**
     * Follows the URLEncoder scheme like MigrationRechargeDestinationRoute, but keeps the Bundle
     * value as a JSON string.
     */
    @Serializable
    data class MigrationSuccessRoute(val data: MigrationOtpSuccessResponse) : MigrationRoute, RouteMapper {
        companion object {
            private val json = Json

            val typeMap = mapOf(
                typeOf<MigrationOtpSuccessResponse>() to object :
                    NavType<MigrationOtpSuccessResponse>(
                        isNullableAllowed = false
                    ) {

                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): MigrationOtpSuccessResponse? {
                        // Returns null when the key is absent; otherwise the stored JSON is
                        // decoded with the same serializer put used.
                        return bundle.getString(key)?.let {
                            json.decodeFromString(
                                MigrationOtpSuccessResponse.serializer(),
                                it
                            )
                        }
                    }

                    override fun parseValue(value: String): MigrationOtpSuccessResponse {
                        // Decodes the form encoding from serializeAsValue before parsing, so +
                        // inside the encoded text becomes a space again.
                        val decoded = URLDecoder.decode(value, "UTF-8")
                        return json.decodeFromString(
                            MigrationOtpSuccessResponse.serializer(),
                            decoded
                        )
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: MigrationOtpSuccessResponse
                    ) {
                        // Writes JSON text rather than a Parcelable, so
                        // MigrationOtpSuccessResponse only needs to be serializable for this path.
                        bundle.putString(
                            key,
                            json.encodeToString(
                                MigrationOtpSuccessResponse.serializer(),
                                value
                            )
                        )
                    }

                    override fun serializeAsValue(value: MigrationOtpSuccessResponse): String {
                        val encoded = json.encodeToString(
                            MigrationOtpSuccessResponse.serializer(),
                            value
                        )
                        // Must stay paired with the URLDecoder call in parseValue; switching one
                        // side to Uri.encode alone would change how spaces and + characters come
                        // back.
                        return URLEncoder.encode(encoded, "UTF-8")
                    }
                }
            )
        }
    }
}
