/*
 * Defines the navigation routes for the pack-details flow, each of which carries arguments:
 * landing, terms, gifting, gift OTP, point-redeem success and purchase result. Each route holds
 * its rich objects in @Transient properties and copies them into plain JSON strings through
 * constructor defaults, so only the strings travel through kotlinx.serialization into the
 * navigation arguments. On the receiving side, each companion `from` first decodes the back stack
 * entry's Bundle into the route. It then rebuilds the object properties by parsing those strings
 * with Gson, logging any failure and leaving that property null. Each companion also exposes a
 * `typeMap` of NavType instances that put objects into a Bundle as Parcelables and into a route
 * string as URL-encoded JSON.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.net.Uri
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.reflect.typeOf

@Serializable
sealed class PackDetailsRoute : PrivateRoute {

    /**
     * Route for the landing page of offer details.
     * */
    @SuppressLint("ParcelCreator")
    @Parcelize
    @Serializable
    data class PackDetailsLandingPrivateRoute(
        val id: String? = null,
        val autoRenew: Boolean? = null,
        @Transient val offer: Offer? = null,
        val rawJsonString: String = offer?.let { offer.toJsonString() }.orEmpty(),
        val isGiftPreselected: Boolean = false,
        val selectedSubscriptionPlanNames: List<String>? = null, // Subscription plan
        @Transient val selectedAddOns: List<AddOn>? = null, // Addons
        val rawSelectedAddOnsString: String = selectedAddOns?.let { selectedAddOns.toJsonString() }.orEmpty()
    ) : PackDetailsRoute(), Parcelable {

        // The companion reads the route back from a back stack entry and supplies the NavType map.
        // The other routes repeat this pair with their own fields.
        companion object {
            /**
             * Rebuilds the landing route in two stages: kotlinx decoding of the serializable
             * fields, then Gson parsing of the raw strings into `offer` and `selectedAddOns`. The
             * result is always a route. A field that cannot be parsed ends up null, and the
             * failure is logged. Example: a rawJsonString of "" gives a null offer because Gson
             * returns null for empty input. A string that is not valid JSON throws inside
             * fromJson, is caught, and also gives null.
             */
            fun from(backStackEntry: NavBackStackEntry): PackDetailsLandingPrivateRoute {
                // A missing arguments Bundle is replaced by an empty one, so decoding still runs
                // against an empty argument set.
                val bundle: Bundle = backStackEntry.arguments ?: Bundle()
                // This is the NavType of each declared destination argument, keyed by argument
                // name, and it tells decodeArguments how to read each key out of the Bundle.
                val typedArgs: Map<String, NavType<*>> =
                    backStackEntry.destination.arguments.mapValues { it.value.type }

                // Only the properties without @Transient are in the serial form, so `offer` and
                // `selectedAddOns` come out of this step holding their default null. A raw string
                // that is missing from the arguments falls back to its default, which is the empty
                // string when the object is null.
                val packDetailsRoute = serializer<PackDetailsLandingPrivateRoute>().decodeArguments(bundle, typedArgs)

                // These are vars so each can be filled in from its raw string below, while the
                // decoded route itself stays unchanged until the final copy.
                var resolvedOffer = packDetailsRoute.offer
                var resolvedAddOns = packDetailsRoute.selectedAddOns

                // After decoding, this branch is the normal path, because a transient property
                // cannot arrive through the arguments.
                if (resolvedOffer == null) {
                    val raw = packDetailsRoute.rawJsonString
                    resolvedOffer = try {
                        // The anonymous TypeToken subclass hands Gson the target type at runtime,
                        // here the plain Offer class. Unlike the other routes, this one does no
                        // emptiness check first, so an empty string reaches Gson directly.
                        Gson().fromJson<Offer>(raw, object : TypeToken<Offer>() {}.type)
                    } catch (e: Exception) {
                        // A parse failure is logged and turned into null rather than rethrown, so
                        // a bad argument string produces a route with no offer instead of an
                        // exception thrown out of `from`.
                        e.logException()
                        null
                    }
                }

                // The add-ons are resolved independently of the offer, so one failing to parse
                // does not affect the other.
                if (resolvedAddOns == null) {
                    val raw = packDetailsRoute.rawSelectedAddOnsString
                    resolvedAddOns = try {
                        // Here the TypeToken matters. Without the anonymous subclass capturing
                        // List<AddOn>, type erasure would leave Gson with a raw List, and it would
                        // build generic maps instead of AddOn elements.
                        Gson().fromJson<List<AddOn>>(raw, object : TypeToken<List<AddOn>>() {}.type)
                    } catch (e: Exception) {
                        e.logException()
                        null
                    }
                }

                // Return a new copy with resolved values, preserving id, autoRenew, etc.
                return packDetailsRoute.copy(
                    offer = resolvedOffer,
                    selectedAddOns = resolvedAddOns,
                )
            }

            /**
             * Maps the Offer KType to a custom NavType, which is the form Navigation's typed
             * destinations take for argument types it does not know. NavType(false) declares that
             * the argument does not accept null. Values go into a Bundle as Parcelables and into
             * route strings as URL-encoded JSON from the default kotlinx Json instance.
             */
            @SuppressLint("RestrictedApi")
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap = mapOf(
                typeOf<Offer>() to object : NavType<Offer>(false) {
                    // On API 33 (TIRAMISU) and above, the class-typed getParcelable is used. Older
                    // releases have only the untyped overload, which takes Offer from the call
                    // site. Both return null when the key is absent.
                    override fun get(bundle: Bundle, key: String): Offer? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable<Offer>(key)
                        }
                    }

                    // Reverses serializeAsValue: the string is URL-decoded as UTF-8 first and then
                    // decoded as JSON, so a '+' written for a space becomes a space again before
                    // parsing. The default Json instance throws on keys that Offer does not
                    // declare and on malformed text.
                    override fun parseValue(value: String): Offer {
                        return Json.decodeFromString(
                            Offer.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // This call needs Offer to be Parcelable, and get relies on the same fact to
                    // read the value back.
                    override fun put(bundle: Bundle, key: String, value: Offer) {
                        bundle.putParcelable(key, value)
                    }

                    // The JSON is URL-encoded so characters such as '/', '?', '&' and '{' cannot
                    // break the route string, and spaces become '+'. Example: {"a":1} becomes
                    // %7B%22a%22%3A1%7D.
                    override fun serializeAsValue(value: Offer): String {
                        return URLEncoder.encode(
                            Json.encodeToString(Offer.serializer(), value),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                }
            )
        }
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    @Serializable
    data class TermsAndConditionsRoute(
        @Transient val offer: Offer? = null,
        val title: String? = null,
        val tncTitle: String? = null,
        val points: List<String?>? = null,
        val rawJsonString: String = offer?.let { offer.toJsonString() }.orEmpty(),
    ) : PackDetailsRoute(), Parcelable {

        // The companion follows the landing route's pattern: a `from` that rebuilds the offer,
        // plus a single Offer NavType.
        companion object {
            /**
             * Decodes the terms route and rebuilds only the offer; title, tncTitle and points come
             * straight from decoding. Example: a rawJsonString of "" leaves the offer null without
             * calling Gson, while a valid Offer JSON string is parsed into `offer`.
             */
            @OptIn(ExperimentalSerializationApi::class)
            fun from(backStackEntry: NavBackStackEntry): TermsAndConditionsRoute {
                // An empty Bundle stands in for missing arguments, as in the landing route.
                val bundle: Bundle = backStackEntry.arguments ?: Bundle()
                // These argument types, keyed by name, drive how decodeArguments reads each Bundle
                // entry.
                val typedArgs: Map<String, NavType<*>> =
                    backStackEntry.destination.arguments.mapValues { it.value.type }

                // After this step `offer` is null, because it is @Transient, while rawJsonString
                // holds whatever string was passed in.
                val termsAndConditionsRoute =
                    serializer<TermsAndConditionsRoute>().decodeArguments(bundle, typedArgs)

                // The offer is parsed only when the decoded route lacks it. Otherwise the decoded
                // route is returned unchanged.
                return if (termsAndConditionsRoute.offer == null) {
                    termsAndConditionsRoute.copy(
                        offer = termsAndConditionsRoute.rawJsonString.takeIf { it.isNotEmpty() }
                            ?.let {
                                // takeIf has already filtered out empty strings, so only non-empty
                                // text reaches Gson here, and any parse exception is logged and
                                // mapped to null.
                                try {
                                    // Gson reads rawJsonString directly, which is the same string
                                    // the `let` received. The TypeToken gives the Offer type at
                                    // runtime, and the result is assigned to the nullable Offer
                                    // parameter of copy.
                                    Gson().fromJson(
                                        termsAndConditionsRoute.rawJsonString,
                                        object : TypeToken<Offer>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.logException()
                                    null
                                }
                            }
                    )
                } else {
                    // This branch keeps the decoded instance untouched, since copy would only
                    // reproduce the same values.
                    termsAndConditionsRoute
                }
            }

            /**
             * Same Offer NavType contract as the landing route: Parcelable in a Bundle, UTF-8
             * URL-encoded JSON in a route string, and null not allowed.
             */
            @SuppressLint("RestrictedApi")
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap = mapOf(
                typeOf<Offer>() to object : NavType<Offer>(false) {
                    // Chooses between the class-typed getParcelable on API 33 and above and the
                    // untyped overload below it.
                    override fun get(bundle: Bundle, key: String): Offer? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable<Offer>(key)
                        }
                    }

                    // URL-decodes before decoding the JSON with Offer's kotlinx serializer, so it
                    // accepts exactly what serializeAsValue produces.
                    override fun parseValue(value: String): Offer {
                        return Json.decodeFromString(
                            Offer.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // Stores the Offer as a Parcelable under the argument key.
                    override fun put(bundle: Bundle, key: String, value: Offer) {
                        bundle.putParcelable(key, value)
                    }

                    // Produces a URL-encoded string of the kotlinx JSON, which parseValue turns
                    // back into an Offer.
                    override fun serializeAsValue(value: Offer): String {
                        return URLEncoder.encode(
                            Json.encodeToString(Offer.serializer(), value),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                }
            )
        }
    }

    /**
     * The gift route carries two objects, the provisioning request and the offer. Each is copied
     * into its own raw string so both survive navigation, and each is rebuilt on its own.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    @Serializable
    data class PackGiftRoute(
        @Transient val provisioningRequest: ProvisioningRequest? = null,
        @Transient val offer: Offer? = null,
        val rawProvisionString: String = provisioningRequest?.toJsonString().orEmpty(),
        val rawOfferString: String = offer?.toJsonString().orEmpty(),
    ) : PackDetailsRoute(), Parcelable {

        companion object {
            /**
             * Each object is resolved separately: a non-null transient value is kept, otherwise a
             * non-empty raw string is parsed, otherwise the object is null. Example: a valid
             * rawProvisionString and an empty rawOfferString give a route with a
             * provisioningRequest and a null offer.
             */
            @OptIn(ExperimentalSerializationApi::class)
            fun from(backStackEntry: NavBackStackEntry): PackGiftRoute {
                // An empty Bundle stands in when the entry has no arguments.
                val bundle: Bundle = backStackEntry.arguments ?: Bundle()
                // These per-argument NavTypes, keyed by name, drive decodeArguments.
                val typedArgs: Map<String, NavType<*>> =
                    backStackEntry.destination.arguments.mapValues { it.value.type }

                // Only the two raw strings come out of decoding; both transient objects are null
                // at this point.
                val packGiftRoute =
                    serializer<PackGiftRoute>().decodeArguments(bundle, typedArgs)

                // A single copy call sets both objects while keeping the raw strings unchanged,
                // because copy does not re-evaluate constructor defaults.
                return packGiftRoute.copy(
                    provisioningRequest = packGiftRoute.provisioningRequest
                        ?: packGiftRoute.rawProvisionString.takeIf { it.isNotEmpty() }?.let {
                            // A failure here affects only provisioningRequest; the offer is still
                            // resolved below.
                            try {
                                // Gson parses the non-empty provisioning string into the type
                                // given by the TypeToken.
                                Gson().fromJson(
                                    it,
                                    object : TypeToken<ProvisioningRequest>() {}.type
                                )
                            } catch (e: Exception) {
                                // The exception is logged and the request is left null instead of
                                // being thrown out of `from`.
                                e.logException()
                                null
                            }
                        },
                    offer = packGiftRoute.offer
                        ?: packGiftRoute.rawOfferString.takeIf { it.isNotEmpty() }?.let {
                            // The offer goes through the same fallback, using its own raw string.
                            try {
                                Gson().fromJson(
                                    it,
                                    object : TypeToken<Offer>() {}.type
                                )
                            } catch (e: Exception) {
                                // A bad offer string is logged and gives a null offer while the
                                // provisioning result is kept.
                                e.logException()
                                null
                            }
                        }
                )
            }

            /**
             * Registers two custom NavTypes, one for ProvisioningRequest and one for Offer, with
             * the same Parcelable-in-Bundle and URL-encoded-JSON-in-string contract, and null not
             * allowed.
             */
            @SuppressLint("RestrictedApi")
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap = mapOf(
                typeOf<ProvisioningRequest>() to object : NavType<ProvisioningRequest>(false) {
                    // Uses the class-typed getParcelable on API 33 and above and the untyped one
                    // below it.
                    override fun get(bundle: Bundle, key: String): ProvisioningRequest? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, ProvisioningRequest::class.java)
                        } else {
                            bundle.getParcelable<ProvisioningRequest>(key)
                        }
                    }

                    // Decodes UTF-8 URL encoding first, then parses with ProvisioningRequest's
                    // kotlinx serializer. Unknown keys or malformed JSON throw.
                    override fun parseValue(value: String): ProvisioningRequest {
                        return Json.decodeFromString(
                            ProvisioningRequest.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // This requires ProvisioningRequest to be Parcelable, which get also depends
                    // on.
                    override fun put(bundle: Bundle, key: String, value: ProvisioningRequest) {
                        bundle.putParcelable(key, value)
                    }

                    // URL-encodes the kotlinx JSON so the value fits safely in a route string.
                    // parseValue reverses both steps.
                    override fun serializeAsValue(value: ProvisioningRequest): String {
                        return URLEncoder.encode(
                            Json.encodeToString(ProvisioningRequest.serializer(), value),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                },
                typeOf<Offer>() to object : NavType<Offer>(false) {
                    // Reads the Offer back with the API-level-appropriate getParcelable, returning
                    // null when the key is absent.
                    @SuppressLint("RestrictedApi")
                    override fun get(bundle: Bundle, key: String): Offer? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable<Offer>(key)
                        }
                    }

                    // Same decoding as the Offer NavTypes above: URL-decode, then kotlinx JSON.
                    override fun parseValue(value: String): Offer {
                        return Json.decodeFromString(
                            Offer.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // Writes the Offer as a Parcelable.
                    override fun put(bundle: Bundle, key: String, value: Offer) {
                        bundle.putParcelable(key, value)
                    }

                    // Encodes the Offer JSON with URLEncoder, so spaces become '+'.
                    override fun serializeAsValue(value: Offer): String {
                        return URLEncoder.encode(
                            Json.encodeToString(Offer.serializer(), value),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                }
            )
        }
    }

    /**
     * Route for the gift OTP step. sendOtpResponse is a serialized constructor property with no
     * default, so every construction must supply it, and encoding it as an argument depends on a
     * NavType such as the one in typeMap. The offer and provisioning request travel only as raw
     * JSON strings.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    @Serializable
    data class OfferGiftOtpRoute(
        val sendOtpResponse: SendOtpResponse,
        @Transient val offer: Offer? = null,
        @Transient val provisioningRequest: ProvisioningRequest? = null,
        val rawProvisioningRequestJsonString: String = provisioningRequest?.toJsonString().orEmpty(),
        val rawOfferJsonString: String = offer?.toJsonString().orEmpty()
    ) : PackDetailsRoute(), Parcelable {

        /**
         * The companion rebuilds the two transient objects and supplies NavTypes for the request,
         * the OTP response and the offer.
         */
        companion object {
            /**
             * Decodes the route and then restores provisioningRequest and offer from their raw
             * strings. Each object is kept if already set, parsed if its string is non-empty, and
             * otherwise null. sendOtpResponse comes straight from decoding.
             */
            @OptIn(ExperimentalSerializationApi::class)
            fun from(backStackEntry: NavBackStackEntry): OfferGiftOtpRoute {
                // An empty Bundle is used when the entry carries no arguments.
                val bundle: Bundle = backStackEntry.arguments ?: Bundle()
                // These argument types, keyed by name, tell decodeArguments how to read each key.
                val typedArgs: Map<String, NavType<*>> =
                    backStackEntry.destination.arguments.mapValues { it.value.type }

                // After decoding, the two transient objects are null and only the raw strings and
                // sendOtpResponse hold data.
                val offerGiftOtpRoute =
                    serializer<OfferGiftOtpRoute>().decodeArguments(bundle, typedArgs)

                // copy keeps sendOtpResponse and both raw strings exactly as decoded.
                return offerGiftOtpRoute.copy(
                    provisioningRequest = offerGiftOtpRoute.provisioningRequest
                        ?: offerGiftOtpRoute.rawProvisioningRequestJsonString.takeIf { it.isNotEmpty() }
                            ?.let {
                                // Parsing is attempted only for a non-empty provisioning string,
                                // because takeIf turns "" into null first.
                                try {
                                    Gson().fromJson(
                                        it,
                                        object : TypeToken<ProvisioningRequest>() {}.type
                                    )
                                } catch (e: Exception) {
                                    // A failure here is logged and leaves provisioningRequest null
                                    // without affecting the offer.
                                    e.logException()
                                    null
                                }
                            },
                    offer = offerGiftOtpRoute.offer
                        ?: offerGiftOtpRoute.rawOfferJsonString.takeIf { it.isNotEmpty() }?.let {
                            try {
                                Gson().fromJson(
                                    it,
                                    object : TypeToken<Offer>() {}.type
                                )
                            } catch (e: Exception) {
                                // A bad offer string is logged and gives a null offer.
                                e.logException()
                                null
                            }
                        }
                )
            }

            /**
             * Holds three NavTypes. The SendOtpResponse entry is the one serving a serialized
             * field of this route.
             */
            @SuppressLint("RestrictedApi")
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap = mapOf(
                typeOf<ProvisioningRequest>() to object : NavType<ProvisioningRequest>(false) {
                    // Uses the class-typed getParcelable on API 33 and above and the untyped
                    // overload otherwise.
                    override fun get(bundle: Bundle, key: String): ProvisioningRequest? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, ProvisioningRequest::class.java)
                        } else {
                            bundle.getParcelable<ProvisioningRequest>(key)
                        }
                    }

                    // URL-decodes as UTF-8, then parses with ProvisioningRequest's kotlinx
                    // serializer.
                    override fun parseValue(value: String): ProvisioningRequest {
                        return Json.decodeFromString(
                            ProvisioningRequest.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // Stores the request as a Parcelable under the argument key.
                    override fun put(bundle: Bundle, key: String, value: ProvisioningRequest) {
                        bundle.putParcelable(key, value)
                    }

                    // URL-encodes the request JSON for use in a route string.
                    override fun serializeAsValue(value: ProvisioningRequest): String {
                        return URLEncoder.encode(
                            Json.encodeToString(ProvisioningRequest.serializer(), value),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                },
                typeOf<SendOtpResponse>() to object : NavType<SendOtpResponse>(false) {
                    // Reads the OTP response back as a Parcelable, choosing the getParcelable
                    // overload by API level.
                    @SuppressLint("RestrictedApi")
                    override fun get(bundle: Bundle, key: String): SendOtpResponse? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, SendOtpResponse::class.java)
                        } else {
                            bundle.getParcelable<SendOtpResponse>(key)
                        }
                    }

                    // This NavType parses the JSON text as given; no URL decoding step happens in
                    // this method.
                    override fun parseValue(value: String): SendOtpResponse {
                        return Json.decodeFromString(
                            SendOtpResponse.serializer(),
                            value
                        )
                    }

                    // Requires SendOtpResponse to be Parcelable.
                    override fun put(bundle: Bundle, key: String, value: SendOtpResponse) {
                        bundle.putParcelable(key, value)
                    }

                    // Uri.encode percent-encodes the JSON, writing spaces as %20 rather than '+'.
                    // Example: {"a":1} becomes %7B%22a%22%3A1%7D.
                    override fun serializeAsValue(value: SendOtpResponse): String {
                        return Uri.encode(
                            Json.encodeToString(SendOtpResponse.serializer(), value)
                        )
                    }
                },
                typeOf<Offer>() to object : NavType<Offer>(false) {
                    // Offer lookup by API level, as in the other Offer NavTypes.
                    @SuppressLint("RestrictedApi")
                    override fun get(bundle: Bundle, key: String): Offer? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable<Offer>(key)
                        }
                    }

                    // URL-decodes, then decodes with Offer's kotlinx serializer.
                    override fun parseValue(value: String): Offer {
                        return Json.decodeFromString(
                            Offer.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // Writes the Offer into the Bundle as a Parcelable.
                    override fun put(bundle: Bundle, key: String, value: Offer) {
                        bundle.putParcelable(key, value)
                    }

                    // Encodes the Offer JSON with URLEncoder, the inverse of parseValue.
                    override fun serializeAsValue(value: Offer): String {
                        return URLEncoder.encode(
                            Json.encodeToString(Offer.serializer(), value),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                }
            )
        }
    }

    /**
     * Route for the point-redeem success screen. The purchase response travels only as its raw
     * JSON copy in rawJsonString.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    @Serializable
    data class PointRedeemSuccessRoute(
        @Transient val packagePurchaseSuccessResponse: PackagePurchaseSuccessResponse? = null,
        val rawJsonString: String = packagePurchaseSuccessResponse?.toJsonString().orEmpty()
    ) : PackDetailsRoute(), Parcelable {
        /**
         * The companion pairs a `from` that restores the response with a NavType for
         * PackagePurchaseSuccessResponse.
         */
        companion object {
            /**
             * Decodes the route and restores the response. A set transient value is kept,
             * otherwise a non-empty rawJsonString is parsed with Gson, otherwise the response is
             * null. Example: "" gives null without calling Gson.
             */
            @OptIn(ExperimentalSerializationApi::class)
            fun from(backStackEntry: NavBackStackEntry): PointRedeemSuccessRoute {
                // An empty Bundle stands in for missing arguments.
                val bundle: Bundle = backStackEntry.arguments ?: Bundle()
                // These argument types, keyed by name, drive decodeArguments.
                val typedArgs: Map<String, NavType<*>> =
                    backStackEntry.destination.arguments.mapValues { it.value.type }

                // Decoding yields only rawJsonString; the transient response is null here.
                val pointRedeemSuccessRoute =
                    serializer<PointRedeemSuccessRoute>().decodeArguments(bundle, typedArgs)

                // copy replaces only the response and keeps rawJsonString as decoded.
                return pointRedeemSuccessRoute.copy(
                    packagePurchaseSuccessResponse = pointRedeemSuccessRoute.packagePurchaseSuccessResponse
                        ?: pointRedeemSuccessRoute.rawJsonString.takeIf { it.isNotEmpty() }?.let {
                            // Only non-empty text reaches Gson here.
                            try {
                                Gson().fromJson(
                                    it,
                                    object :
                                        TypeToken<PackagePurchaseSuccessResponse>() {}.type
                                )
                            } catch (e: Exception) {
                                // A parse failure is logged and gives a null response.
                                e.logException()
                                null
                            }
                        }
                )
            }

            /**
             * NavType for PackagePurchaseSuccessResponse, following the same contract as the Offer
             * types: Parcelable in a Bundle, URL-encoded kotlinx JSON in a route string, and null
             * not allowed.
             */
            @SuppressLint("RestrictedApi")
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap = mapOf(
                typeOf<PackagePurchaseSuccessResponse>() to object :
                    NavType<PackagePurchaseSuccessResponse>(false) {
                    // Reads the response as a Parcelable, returning null when the key is absent.
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): PackagePurchaseSuccessResponse? {
                        // The class-typed overload exists only from API 33, so older releases use
                        // the untyped one.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, PackagePurchaseSuccessResponse::class.java)
                        } else {
                            bundle.getParcelable<PackagePurchaseSuccessResponse>(key)
                        }
                    }

                    // URL-decodes, then decodes the JSON with the response's kotlinx serializer,
                    // which throws on unknown keys.
                    override fun parseValue(value: String): PackagePurchaseSuccessResponse {
                        return Json.decodeFromString(
                            PackagePurchaseSuccessResponse.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // Storing the response with putParcelable requires it to be Parcelable.
                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: PackagePurchaseSuccessResponse
                    ) {
                        // Writes the response under the argument key.
                        bundle.putParcelable(key, value)
                    }

                    // URL-encodes the kotlinx JSON of the response, the inverse of parseValue.
                    override fun serializeAsValue(value: PackagePurchaseSuccessResponse): String {
                        return URLEncoder.encode(
                            Json.encodeToString(
                                PackagePurchaseSuccessResponse.serializer(),
                                value
                            ),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                }
            )
        }
    }

    /**
     * Route for the purchase result screen. isSuccess is nullable but has no default, so each
     * construction must pass it, even as null. title, message and topTag are plain serialized
     * strings, and the response travels as raw JSON.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    @Serializable
    data class PurchaseSuccessFailedRoute(
        val isSuccess: Boolean?,
        val title: String? = null,
        val message: String? = null,
        val topTag: String? = null,
        @Transient val packagePurchaseSuccessResponse: PackagePurchaseSuccessResponse? = null,
        val rawJsonString: String = packagePurchaseSuccessResponse?.toJsonString().orEmpty()
    ) : PackDetailsRoute(), Parcelable {
        /**
         * The companion restores the response and provides its NavType, as in the point-redeem
         * route.
         */
        companion object {
            /**
             * Decodes the route and restores packagePurchaseSuccessResponse from rawJsonString
             * when it is non-empty. isSuccess and the text fields come straight from decoding. An
             * empty string or a parse failure gives a null response.
             */
            @OptIn(ExperimentalSerializationApi::class)
            fun from(backStackEntry: NavBackStackEntry): PurchaseSuccessFailedRoute {
                // An empty Bundle stands in for missing arguments.
                val bundle: Bundle = backStackEntry.arguments ?: Bundle()
                // These argument types, keyed by name, drive decodeArguments.
                val typedArgs: Map<String, NavType<*>> =
                    backStackEntry.destination.arguments.mapValues { it.value.type }

                // After decoding, the transient response is null and rawJsonString holds the
                // passed text.
                val purchaseSuccessFailedRoute =
                    serializer<PurchaseSuccessFailedRoute>().decodeArguments(bundle, typedArgs)

                // copy changes only the response; isSuccess, the text fields and rawJsonString
                // keep their decoded values.
                return purchaseSuccessFailedRoute.copy(
                    packagePurchaseSuccessResponse = purchaseSuccessFailedRoute.packagePurchaseSuccessResponse
                        ?: purchaseSuccessFailedRoute.rawJsonString.takeIf { it.isNotEmpty() }
                            ?.let {
                                // This parse runs only for non-empty text, because takeIf filters
                                // out "".
                                try {
                                    Gson().fromJson(
                                        it,
                                        object :
                                            TypeToken<PackagePurchaseSuccessResponse>() {}.type
                                    )
                                } catch (e: Exception) {
                                    // The exception is logged and the response left null instead
                                    // of being thrown out of `from`.
                                    e.logException()
                                    null
                                }
                            }
                )
            }

            /**
             * Same NavType for PackagePurchaseSuccessResponse as in the point-redeem route.
             */
            @SuppressLint("RestrictedApi")
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap = mapOf(
                typeOf<PackagePurchaseSuccessResponse>() to object :
                    NavType<PackagePurchaseSuccessResponse>(false) {
                    // Returns the stored Parcelable, or null if the key is absent.
                    override fun get(
                        bundle: Bundle,
                        key: String
                    ): PackagePurchaseSuccessResponse? {
                        // Chooses the getParcelable overload by API level, with the class-typed
                        // form from API 33.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, PackagePurchaseSuccessResponse::class.java)
                        } else {
                            bundle.getParcelable<PackagePurchaseSuccessResponse>(key)
                        }
                    }

                    // URL-decodes as UTF-8 before kotlinx JSON decoding.
                    override fun parseValue(value: String): PackagePurchaseSuccessResponse {
                        return Json.decodeFromString(
                            PackagePurchaseSuccessResponse.serializer(),
                            java.net.URLDecoder.decode(value, StandardCharsets.UTF_8.toString())
                        )
                    }

                    // The response is stored as a Parcelable.
                    override fun put(
                        bundle: Bundle,
                        key: String,
                        value: PackagePurchaseSuccessResponse
                    ) {
                        // Writes the response under the argument key.
                        bundle.putParcelable(key, value)
                    }

                    // URL-encodes the kotlinx JSON of the response for route strings.
                    override fun serializeAsValue(value: PackagePurchaseSuccessResponse): String {
                        return URLEncoder.encode(
                            Json.encodeToString(
                                PackagePurchaseSuccessResponse.serializer(),
                                value
                            ),
                            StandardCharsets.UTF_8.toString()
                        )
                    }
                }
            )
        }
    }
}
