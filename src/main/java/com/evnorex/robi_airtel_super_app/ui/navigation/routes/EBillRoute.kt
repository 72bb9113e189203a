/*
 * Defines the typed navigation destinations for the e-bill screens as serializable routes, so
 * Navigation can build each destination's route string from its constructor properties and rebuild
 * the route from a back-stack entry. Destinations without arguments are data objects. Destinations
 * with arguments are data classes whose companion from() calls toRoute on a NavBackStackEntry.
 * Arguments that are whole response or payload objects travel through hand-written NavTypes kept
 * in a companion typeMap: JSON plus URL encoding in the route string, Parcelable in the Bundle.
 * BillingAddressUpdateRoute instead carries its object as a JSON string and rebuilds it in from().
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressNavArg
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Sealed serializable parent; the nested data classes that extend it are turned into route strings
 * by Navigation from their constructor properties.
 */
@Serializable
sealed class EBillRoute : PrivateRoute {

    /**
     * An argument-free destination is a data object, so one shared instance serves as the route
     * and needs no argument handling.
     */
    @Serializable
    data object ViewBillsRoute

    @Serializable
    data object EBillLandingRoute

    @Serializable
    data object EmailSubscriptionRoute

    /**
     * info is a plain String, so Navigation's built-in String type carries it and no typeMap is
     * needed.
     */
    @Serializable
    data class EmailSubscriptionSuccessRoute(
        val info: String
    ) : EBillRoute() {
        companion object {
            /**
             * Rebuilds the route from the arguments stored on the back-stack entry.
             */
            fun from(backStackEntry: NavBackStackEntry): EmailSubscriptionSuccessRoute {
                return backStackEntry.toRoute<EmailSubscriptionSuccessRoute>()
            }
        }

        /**
         * Gives the same text as a generated data-class toString; for example, info "ok" prints
         * EmailSubscriptionSuccessRoute(info=ok).
         */
        override fun toString(): String {
            return "EmailSubscriptionSuccessRoute(info=$info)"
        }
    }

    /**
     * Both annotations are needed: serialization builds the route string, and Parcelable lets the
     * whole route be stored in a Bundle.
     */
    @Serializable
    @Parcelize
    data class OtpVerificationForEmailSubscriptionRoute(
        val email: String,
        val otpResponse: SendOtpResponse
    ) : EBillRoute(), Parcelable {
        companion object {
            /**
             * Maps the otpResponse property's type to its NavType; the false passed to NavType
             * disallows null, so a missing value is not accepted as an argument.
             */
            val typeMap: Map<KType, NavType<SendOtpResponse>> = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(false) {
                    // Deprecation is suppressed for the untyped getParcelable overload that
                    // pre-API-33 devices use.
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? {
                        // API 33 and up use the class-checked getParcelable overload; older
                        // versions fall back to the untyped call, whose result the return type
                        // casts.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, SendOtpResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    // Navigation has already URL-decoded the value; this parses the JSON. Malformed
                    // input throws here and nothing catches it, unlike the Gson path in
                    // BillingAddressUpdateRoute.
                    override fun parseValue(value: String): SendOtpResponse {
                        return Json.decodeFromString(
                            SendOtpResponse.serializer(),
                            value
                        )
                    }

                    // In the Bundle the object is stored as a Parcelable, so JSON is used only for
                    // the route string.
                    override fun put(bundle: Bundle, key: String, value: SendOtpResponse) {
                        bundle.putParcelable(key, value)
                    }

                    // JSON is URL-encoded so quotes, braces and slashes survive inside the route
                    // string. For example, {"a":1} becomes %7B%22a%22%3A1%7D. Navigation decodes
                    // it before parseValue.
                    override fun serializeAsValue(value: SendOtpResponse): String {
                        return Uri.encode(Json.encodeToString(SendOtpResponse.serializer(), value))
                    }
                }
            )

            /**
             * Rebuilds the route, including its SendOtpResponse, from the entry's arguments.
             */
            fun from(backStackEntry: NavBackStackEntry): OtpVerificationForEmailSubscriptionRoute {
                return backStackEntry.toRoute<OtpVerificationForEmailSubscriptionRoute>()
            }
        }
    }

    @Serializable
    @Parcelize
    data class EmailPromptRoute(
        val editEmailAddress: Boolean,
        val existingEmailAddress: String
    ) : RoamingBillRoute(), Parcelable {
        companion object {
            /**
             * Reads editEmailAddress and existingEmailAddress back from the entry; both use
             * Navigation's built-in Boolean and String types.
             */
            fun from(backStackEntry: NavBackStackEntry): EmailPromptRoute {
                return backStackEntry.toRoute<EmailPromptRoute>()
            }
        }
    }

    @Serializable
    @Parcelize
    data class EmailAlreadySubscribedRoute(
        val billCycle: String,
        val email: String,
    ) : RoamingBillRoute(), Parcelable {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): EmailAlreadySubscribedRoute {
                return backStackEntry.toRoute<EmailAlreadySubscribedRoute>()
            }
        }
    }

    @Serializable
    @Parcelize
    data class OtpVerificationForBillingAddressRoute(
        val msisdn: String,
        val otpResponse: SendOtpResponse,
        val billingAddressUpdatePayload: BillingAddressUpdatePayload
    ) : EBillRoute(), Parcelable {
        companion object {
            /**
             * Holds one entry for each object-typed property; msisdn is a String and needs none.
             * The value type is NavType<out Parcelable> so that both NavTypes fit in one map.
             */
            val typeMap: Map<KType, NavType<out Parcelable>> = mapOf(
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(false) {
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, SendOtpResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    // As in OtpVerificationForEmailSubscriptionRoute, the JSON is parsed as
                    // received, with no decoding step here.
                    override fun parseValue(value: String): SendOtpResponse {
                        return Json.decodeFromString(
                            SendOtpResponse.serializer(),
                            value
                        )
                    }

                    override fun put(bundle: Bundle, key: String, value: SendOtpResponse) {
                        bundle.putParcelable(key, value)
                    }

                    // Uri.encode percent-encodes the JSON, the same encoding the
                    // email-subscription route uses.
                    override fun serializeAsValue(value: SendOtpResponse): String {
                        return Uri.encode(Json.encodeToString(SendOtpResponse.serializer(), value))
                    }
                },
                typeOf<BillingAddressUpdatePayload>() to object : NavType<BillingAddressUpdatePayload>(false) {
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): BillingAddressUpdatePayload? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, BillingAddressUpdatePayload::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    // Unlike the SendOtpResponse type, this value goes through URLDecoder.decode
                    // before parsing, which pairs with the URLEncoder used in serializeAsValue.
                    override fun parseValue(value: String): BillingAddressUpdatePayload {
                        return Json.decodeFromString(
                            BillingAddressUpdatePayload.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(bundle: Bundle, key: String, value: BillingAddressUpdatePayload) {
                        bundle.putParcelable(key, value)
                    }

                    // URLEncoder uses form encoding, so spaces become '+' instead of %20. For
                    // example, {"a":"b c"} becomes %7B%22a%22%3A%22b+c%22%7D, and
                    // URLDecoder.decode in parseValue turns the '+' back into a space.
                    override fun serializeAsValue(value: BillingAddressUpdatePayload): String {
                        return URLEncoder.encode(
                            Json.encodeToString(BillingAddressUpdatePayload.serializer(), value),
                            "UTF-8"
                        )
                    }
                }
            )

            fun from(backStackEntry: NavBackStackEntry): OtpVerificationForBillingAddressRoute {
                val route = backStackEntry.toRoute<OtpVerificationForBillingAddressRoute>()
                // copy passes the same two objects back in, so the result equals the route that
                // toRoute produced.
                return route.copy(
                    otpResponse = route.otpResponse,
                    billingAddressUpdatePayload = route.billingAddressUpdatePayload
                )
            }
        }
    }

    /**
     * Has a single object argument, which moves through the typeMap below using the same
     * URLEncoder and URLDecoder pair as BillingAddressUpdatePayload.
     */
    @Serializable
    @Parcelize
    data class BillingAddressUpdateSuccessRoute(
        val billingAddressUpdateResponse: BillingAddressUpdateResponse
    ) : EBillRoute(), Parcelable {

        companion object {
            val typeMap: Map<KType, NavType<BillingAddressUpdateResponse>> = mapOf(
                typeOf<BillingAddressUpdateResponse>() to object : NavType<BillingAddressUpdateResponse>(false) {
                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): BillingAddressUpdateResponse? {
                        // Uses the same API-level split as the other NavTypes: the class-checked
                        // lookup on API 33 and up, the untyped lookup below that.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, BillingAddressUpdateResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }

                    // Decodes the form encoding from serializeAsValue, then parses the JSON.
                    override fun parseValue(value: String): BillingAddressUpdateResponse {
                        return Json.decodeFromString(
                            BillingAddressUpdateResponse.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    override fun put(bundle: Bundle, key: String, value: BillingAddressUpdateResponse) {
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: BillingAddressUpdateResponse): String {
                        return URLEncoder.encode(
                            Json.encodeToString(BillingAddressUpdateResponse.serializer(), value),
                            "UTF-8"
                        )
                    }
                }
            )

            /**
             * Rebuilds the route with its BillingAddressUpdateResponse from the entry's arguments.
             */
            fun from(backStackEntry: NavBackStackEntry): BillingAddressUpdateSuccessRoute {
                return backStackEntry.toRoute<BillingAddressUpdateSuccessRoute>()
            }
        }

    }

    /**
     * Argument-free, like ViewBillsRoute.
     */
    @Serializable
    data object BillingAddressRoute

    // navArgs is not part of the route; its JSON form is carried in rawJsonStringNavArgs
    @Serializable
    @Parcelize
    data class BillingAddressUpdateRoute(
        @Transient
        val navArgs: BillingAddressNavArg? = null,
        private val rawJsonStringNavArgs: String = navArgs?.let { it.toJsonString() } ?: ""
    ) : EBillRoute(), Parcelable {

        // rawJsonStringNavArgs defaults to the JSON of navArgs at construction, so a caller only
        // passes navArgs, and the string is what the route actually carries.
        companion object {
            fun from(backStackEntry: NavBackStackEntry): BillingAddressUpdateRoute {
                // Because @Transient keeps navArgs out of the serialized form, decoding leaves
                // navArgs at its default null, and it has to be rebuilt from the raw string.
                val route = backStackEntry.toRoute<BillingAddressUpdateRoute>()
                // A non-null navArgs is kept as is; otherwise Gson parses rawJsonStringNavArgs.
                val navArgs = route.navArgs ?: try {
                    // The anonymous TypeToken subclass gives Gson BillingAddressNavArg as the
                    // target type.
                    Gson().fromJson<BillingAddressNavArg>(
                        route.rawJsonStringNavArgs,
                        object : TypeToken<BillingAddressNavArg>() {}.type
                    )
                } catch (ex: Exception) {
                    // A parse failure is logged and yields null instead of crashing navigation, so
                    // the screen must cope with a route whose navArgs is null.
                    ex.logException()
                    null
                }
                // copy keeps rawJsonStringNavArgs and only fills in navArgs.
                return route.copy(navArgs = navArgs)
            }
        }
    }

    /**
     * billId and month are plain Strings, so Navigation's built-in types carry them and no typeMap
     * is needed.
     */
    @Serializable
    @Parcelize
    data class EBillDetailRoute(
        val billId: String,
        val month: String
    ) : RoamingBillRoute(), Parcelable {
        companion object {
            /**
             * Reads billId and month back from the entry's arguments.
             */
            fun from(backStackEntry: NavBackStackEntry): EBillDetailRoute {
                return backStackEntry.toRoute<EBillDetailRoute>()
            }
        }
    }
}
