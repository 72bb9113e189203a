/*
 * Defines the type-safe navigation destinations for the easy-plan flow as a sealed hierarchy of
 * serializable route objects and classes. Three routes carry request or response objects: each
 * marks the object @Transient, mirrors it into a serialized rawJsonString, and offers a companion
 * typeMap of custom NavType instances plus a from() that decodes a back stack entry. The NavType
 * instances turn values into URL-safe JSON strings for the route and store them as Parcelables in
 * a Bundle. from() reads the argument types of the entry's destination, so it must be given an
 * entry whose destination was registered for the matching route.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.fromJson
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
sealed class EasyPlanRoute : PrivateRoute {
    /**
     * Route for the gift OTP step: giftTo and sendOtpResponse are serialized arguments, while
     * provisioningRequest is left out of serialization and carried as its JSON in rawJsonString.
     * Built with a request, rawJsonString defaults to that request's JSON; built without one, it
     * defaults to an empty string.
     */
    @Serializable
    @Parcelize
    data class GiftOtpRoute(
        val giftTo: String,
        val sendOtpResponse: SendOtpResponse,
        @Transient
        val provisioningRequest: ProvisioningRequest? = null,
        val rawJsonString: String = provisioningRequest?.toJsonString().orEmpty(),
    ) : PackDetailsRoute(), Parcelable {

        companion object {
            /**
             * Custom NavTypes keyed by Kotlin type, for the place where this route is registered,
             * so navigation can encode the non-primitive fields; the false argument means null
             * values are not accepted.
             */
            val typeMap = mapOf(
                typeOf<ProvisioningRequest>() to object : NavType<ProvisioningRequest>(false) {
                    override fun parseValue(value: String): ProvisioningRequest {
                        // Reverses serializeAsValue by URL-decoding first and then parsing the
                        // JSON; malformed text makes decodeFromString throw.
                        return Json.decodeFromString<ProvisioningRequest>(URLDecoder.decode(value, "UTF-8"))
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: ProvisioningRequest
                    ) {
                        // In the Bundle the value is kept as a Parcelable, not as the JSON string,
                        // so get must read it back as a Parcelable too.
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: ProvisioningRequest): String {
                        // The JSON is URL-encoded so characters such as slashes, question marks or
                        // ampersands cannot break the route string; for example, a space becomes a
                        // plus sign.
                        return URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    }

                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): ProvisioningRequest? {
                        // API 33 and above use the class-typed getParcelable; older versions fall
                        // back to the deprecated untyped call, which is why the deprecation
                        // warning is suppressed.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, ProvisioningRequest::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }
                },
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(false) {
                    override fun parseValue(value: String): SendOtpResponse {
                        return Json.decodeFromString<SendOtpResponse>(URLDecoder.decode(value, "UTF-8"))
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: SendOtpResponse
                    ) {
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: SendOtpResponse): String {
                        return URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    }

                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, SendOtpResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }
                }
            )
            /**
             * Rebuilds the route from a back stack entry. A missing arguments Bundle is replaced
             * by an empty one so decoding still runs. Each argument name is mapped to the NavType
             * its destination declared, which lets decodeArguments use the custom types above.
             */
            fun from(backStackEntry: NavBackStackEntry): GiftOtpRoute {
                val safeBundle = backStackEntry.arguments ?: Bundle()
                val typeMapCast = backStackEntry.destination.arguments.mapValues { v -> v.value.type }

                val routeObject = this.serializer().decodeArguments(safeBundle, typeMapCast)

                // Because provisioningRequest is @Transient, it is not read from the arguments and
                // decodes to its default null. The first branch only keeps a value that is already
                // present.
                return if (routeObject.provisioningRequest != null) {
                    routeObject
                } else {
                    // The request is not serialized into the route, so rebuild it from its raw JSON
                    val restored = try {
                        routeObject.rawJsonString.fromJson<ProvisioningRequest>()
                    } catch (e: Exception) {
                        // If parsing throws, the error is logged and swallowed, so the caller
                        // still gets a route, but one whose provisioningRequest is null.
                        logException(e)
                        null
                    }

                    // copy keeps every decoded field and fills in only the restored request.
                    routeObject.copy(
                        provisioningRequest = restored,
                    )
                }
            }
        }
    }

    @Serializable
    data object EasyPlanBuyRoute : EasyPlanRoute()

    /**
     * id falls back to "-1" when navigation supplies none.
     */
    @Serializable
    data class EasyPlanDataRoute(
        val id: String = "-1",
    )

    @Serializable
    data object EasyPlanGiftRoute : EasyPlanRoute()

    @Serializable
    data object PurchaseDetailsLandingRoute : EasyPlanRoute()

    @Serializable
    data object TermsAndConditionRoutes : EasyPlanRoute()

    /**
     * Carries an Offer the same way GiftOtpRoute carries its request: the offer is not serialized
     * and travels as JSON in rawJsonString, which is empty when no offer is given.
     */
    @Serializable
    @Parcelize
    data class PurchaseDetailsLandingWithOfferRoute(
        @Transient val offer: Offer? = null,
        val rawJsonString: String = offer?.toJsonString().orEmpty(),
    ) : PackDetailsRoute(), Parcelable {

        companion object {
            /**
             * Declared explicitly as a map of Offer NavTypes; it follows the same encoding and
             * Bundle rules as the GiftOtpRoute types.
             */
            val typeMap: Map<KType, NavType<Offer>> = mapOf(
                typeOf<Offer>() to object : NavType<Offer>(false) {
                    override fun parseValue(value: String): Offer {
                        return Json.decodeFromString<Offer>(URLDecoder.decode(value, "UTF-8"))
                    }

                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: Offer
                    ) {
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: Offer): String {
                        return URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    }

                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): Offer? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }
                }
            )

            /**
             * Follows the same decode-then-restore path as GiftOtpRoute.from; the returned offer
             * is null when rawJsonString cannot be parsed.
             */
            fun from(backStackEntry: NavBackStackEntry): PurchaseDetailsLandingWithOfferRoute {
                val safeBundle = backStackEntry.arguments ?: Bundle()
                val typeMapCast = backStackEntry.destination.arguments.mapValues { v -> v.value.type }

                val routeObject = this.serializer().decodeArguments(safeBundle, typeMapCast)

                return if (routeObject.offer != null) {
                    routeObject
                } else {
                    // The offer is not serialized into the route, so rebuild it from its raw JSON
                    val restored = try {
                        routeObject.rawJsonString.fromJson<Offer>()
                    } catch (e: Exception) {
                        logException(e)
                        null
                    }

                    routeObject.copy(offer = restored)
                }
            }
        }
    }

    /**
     * Result route for a purchase. isSuccess has no default, and type, title and message default
     * to null, so a failure can be described without a response object. The success response
     * travels as JSON in rawJsonString.
     */
    @Parcelize
    @Serializable
    data class EasyPlanPurchaseSuccessFailedRoute(
        val isSuccess: Boolean?,
        val type: ErrorType? = null,
        val title: String? = null,
        val message: String? = null,
        @Transient
        val easyPlanPurchaseSuccessResponse: EasyPlanPurchaseSuccessResponse? = null,
        val rawJsonString: String = easyPlanPurchaseSuccessResponse?.toJsonString().orEmpty(),
    ): PackDetailsRoute(), Parcelable {

        companion object {
            val typeMap: Map<KType, NavType<EasyPlanPurchaseSuccessResponse>> = mapOf(
                typeOf<EasyPlanPurchaseSuccessResponse>() to object : NavType<EasyPlanPurchaseSuccessResponse>(false) {
                    override fun parseValue(value: String): EasyPlanPurchaseSuccessResponse {
                        // The target type of decodeFromString is inferred here from the declared
                        // return type rather than given explicitly.
                        return Json.decodeFromString(URLDecoder.decode(value, "UTF-8"))
                    }

                    override fun put(bundle: Bundle, key: String, value: EasyPlanPurchaseSuccessResponse) {
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: EasyPlanPurchaseSuccessResponse): String {
                        return URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                    }

                    @Suppress("DEPRECATION")
                    override fun get(bundle: Bundle, key: String): EasyPlanPurchaseSuccessResponse? {
                        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, EasyPlanPurchaseSuccessResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }
                    }
                }
            )

            fun from(backStackEntry: NavBackStackEntry): EasyPlanPurchaseSuccessFailedRoute {
                val safeBundle = backStackEntry.arguments ?: Bundle()
                val typeMapCast = backStackEntry.destination.arguments.mapValues { it.value.type }

                val route = this.serializer().decodeArguments(safeBundle, typeMapCast)

                // The elvis operator does in one expression what the other from methods do with
                // if/else: it keeps a response that is present, otherwise parses rawJsonString,
                // and logs the error and yields null if parsing throws.
                val realData = route.easyPlanPurchaseSuccessResponse ?: try {
                    route.rawJsonString.fromJson<EasyPlanPurchaseSuccessResponse>()
                } catch (e: Exception) {
                    logException(e)
                    null
                }

                // copy runs even when realData is the decoded response itself, in which case it
                // returns a route equal to the decoded one.
                return route.copy(easyPlanPurchaseSuccessResponse = realData)
            }
        }
    }
}
