/*
 * Defines the navigation destinations for the family-plan screens as kotlinx-serializable types,
 * so the navigation library can turn each route's constructor values into arguments and rebuild
 * the route with toRoute. Some routes must carry a response object. They mark it @Transient and
 * keep a JSON copy in a private string field, whose default value is computed from that object,
 * because only the string travels as an argument. Each such route's from(backStackEntry) calls
 * toRoute, which leaves the transient object at its null default, then parses the string back with
 * Gson and returns a copy that holds the object. The companion typeMap values define custom
 * NavTypes that store these objects as Parcelables in a Bundle and turn them into URL-encoded
 * kotlinx JSON strings and back.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf

@Serializable
sealed class MyFamilyRoute : PrivateRoute {
    @Serializable
    @androidx.annotation.Keep
    data class MyFamilyLandingRoute(val tab: String = "buy") :
        MyFamilyRoute(), RouteMapper

    /**
     * Destinations without arguments are data objects, so one instance serves as the route and
     * equality needs no fields.
     */
    @Serializable
    data object MyFamilyBuyPackRoute : MyFamilyRoute()

    /**
     * The member type is a normal argument, and the Offer travels only inside rawJsonString.
     * Example: building the route with familyPack = offer sets rawJsonString to that offer's JSON
     * at construction. After navigation, toRoute gives familyPack = null with the same string, and
     * from() restores the Offer. Without a familyPack, rawJsonString stays empty, so callers of
     * from() must handle a null pack.
     */
    @Serializable
    @androidx.annotation.Keep
    @Parcelize
    data class MyFamilyPackPurchaseRoute @OptIn(ExperimentalSerializationApi::class) constructor(
        val familyMemberType: MemberType? = null,
        @Transient val familyPack: Offer? = null,
        private val rawJsonString: String = familyPack?.toJsonString() ?: "",
    ) : MyFamilyRoute(), Parcelable {
        companion object {
            /**
             * The default Json configuration is strict, so parseValue throws on any key that
             * Offer's serializer does not declare.
             */
            private val json = Json

            @OptIn(ExperimentalSerializationApi::class)
            fun from(backStackEntry: NavBackStackEntry): MyFamilyPackPurchaseRoute {
                // @Transient fields are not route arguments, so here familyPack is its null
                // default and rawJsonString holds the string computed when the route was first
                // constructed.
                val route = backStackEntry.toRoute<MyFamilyPackPurchaseRoute>()
                // Manually parse from raw JSON if object is missing
                return route.copy(
                    familyPack = route.familyPack ?: try {
                        // The anonymous TypeToken subclass captures Offer's Type for Gson. copy()
                        // keeps rawJsonString as it was, because copy reuses current values for
                        // parameters not passed instead of rerunning the default expression.
                        val type = object : TypeToken<Offer>() {}.type
                        Gson().fromJson<Offer>(route.rawJsonString, type)
                    } catch (e: Exception) {
                        // Malformed JSON, or anything else Gson throws, is logged and becomes a
                        // null pack instead of escaping from from().
                        logException(e)
                        null
                    }
                )
            }

            /**
             * Nulls are not allowed for this Offer NavType. get/put keep the object as a
             * Parcelable in the Bundle, and parseValue and serializeAsValue are inverses over a
             * URL-encoded JSON string.
             */
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap: Map<KType, NavType<Offer>> = mapOf(
                typeOf<Offer>() to object : NavType<Offer>(isNullableAllowed = false) {
                    // getParcelable with a class argument exists only from API 33 (TIRAMISU);
                    // older devices fall back to the untyped overload, which is deprecated on
                    // newer ones.
                    override fun get(bundle: Bundle, key: String): Offer? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }

                    override fun put(bundle: Bundle, key: String, value: Offer) {
                        bundle.putParcelable(key, value)
                    }

                    // Reverses serializeAsValue: URL-decode first, then decode the JSON with
                    // Offer's kotlinx serializer; malformed input throws instead of returning
                    // null.
                    override fun parseValue(value: String): Offer =
                        json.decodeFromString(
                            Offer.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )

                    // URL-encoding keeps characters such as '/', '?' and '&' in the JSON from
                    // being read as part of the route's path or query.
                    override fun serializeAsValue(value: Offer): String {
                        return URLEncoder.encode(
                            json.encodeToString(Offer.serializer(), value),
                            "UTF-8"
                        )
                    }
                }
            )
        }
    }

    /**
     * Both fields are required primitive arguments, so toRoute alone rebuilds the route and from()
     * adds no further step.
     */
    @Serializable
    data class MyFamilyDetailRoute(val isCreatingNewFamily: Boolean, val message: String) :
        MyFamilyRoute() {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): MyFamilyDetailRoute {
                return backStackEntry.toRoute<MyFamilyDetailRoute>()
            }
        }
    }

    @Serializable
    data object MyFamilyManageRoute : MyFamilyRoute()

    /**
     * No field has a default, so navigation here must supply name, phone, url and deleteTimeStamp;
     * from() returns the toRoute result unchanged.
     */
    @Serializable
    data class ManageMemberRoute(val name: String, val phone: String, val url: String, val deleteTimeStamp: Long) :
        MyFamilyRoute()   {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): ManageMemberRoute {
                return backStackEntry.toRoute<ManageMemberRoute>()
            }
        }
    }

    /**
     * Name and url are plain required string arguments, so from() is a direct toRoute call.
     */
    @Serializable
    data class UpdateFamilyInfoRouteRoute(val name: String, val url: String) : MyFamilyRoute() {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): UpdateFamilyInfoRouteRoute {
                return backStackEntry.toRoute<UpdateFamilyInfoRouteRoute>()
            }
        }
    }

    /**
     * Carries two objects the same way as MyFamilyPackPurchaseRoute, each with its own raw JSON
     * field. Parameter order matters: each string's default reads the object declared before it,
     * and a Kotlin default may only refer to earlier parameters.
     */
    @Serializable
    @androidx.annotation.Keep
    @Parcelize
    data class PurchasedPackDetailsRoute @OptIn(ExperimentalSerializationApi::class) constructor(
        @Transient val familyResponse: FamilyResponse? = null,
        private val rawJsonStringFamily: String = familyResponse?.toJsonString() ?: "",
        @Transient val purchasedPack: Offer? = null,
        private val rawJsonString: String = purchasedPack?.toJsonString() ?: "",
    ) : MyFamilyRoute(), Parcelable {
        companion object {
            private val json = Json

            fun from(backStackEntry: NavBackStackEntry): PurchasedPackDetailsRoute {
                val route = backStackEntry.toRoute<PurchasedPackDetailsRoute>()
                // The two objects are restored independently: a bad pack string leaves
                // purchasedPack null and is logged while familyResponse can still parse, and the
                // reverse also holds.
                return route.copy(
                    purchasedPack = route.purchasedPack ?: try {
                        val type = object : TypeToken<Offer>() {}.type
                        Gson().fromJson<Offer>(route.rawJsonString, type)
                    } catch (e: Exception) {
                        logException(e)
                        null
                    },
                    familyResponse = route.familyResponse ?: try {
                        val type = object : TypeToken<FamilyResponse>() {}.type
                        Gson().fromJson<FamilyResponse>(route.rawJsonStringFamily, type)
                    } catch (e: Exception) {
                        logException(e)
                        null
                    }
                )
            }

            /**
             * This map holds a single Offer entry, with the same Bundle and string handling as
             * MyFamilyPackPurchaseRoute's map.
             */
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap: Map<KType, NavType<Offer>> = mapOf(
                typeOf<Offer>() to object : NavType<Offer>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): Offer? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }

                    override fun put(bundle: Bundle, key: String, value: Offer) {
                        bundle.putParcelable(key, value)
                    }

                    override fun parseValue(value: String): Offer =
                        json.decodeFromString(
                            Offer.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )

                    override fun serializeAsValue(value: Offer): String {
                        return URLEncoder.encode(
                            json.encodeToString(Offer.serializer(), value),
                            "UTF-8"
                        )
                    }
                }
            )
        }
    }

    /**
     * Uses the same object-plus-raw-JSON layout as PurchasedPackDetailsRoute, but names the pack
     * string rawJsonStringPack and extends PackShareRoute instead of MyFamilyRoute directly.
     */
    @Serializable
    @androidx.annotation.Keep
    @Parcelize
    data class PreviousSharedPackShareRoute @OptIn(ExperimentalSerializationApi::class) constructor(
        @Transient val familyResponse: FamilyResponse? = null,
        private val rawJsonStringFamily: String = familyResponse?.toJsonString() ?: "",
        @Transient val purchasedPack: Offer? = null,
        private val rawJsonStringPack: String = purchasedPack?.toJsonString() ?: "",
    ) : PackShareRoute(), Parcelable {
        companion object {
            private val json = Json

            /**
             * toRoute leaves both transient objects null, so each one is parsed from its own
             * string, and a failure in one does not affect the other.
             */
            @OptIn(ExperimentalSerializationApi::class)
            fun from(backStackEntry: NavBackStackEntry): PreviousSharedPackShareRoute {
                val route = backStackEntry.toRoute<PreviousSharedPackShareRoute>()
                // Manually parse from raw JSON if object is missing
                return route.copy(
                    purchasedPack = route.purchasedPack ?: try {
                        val type = object : TypeToken<Offer>() {}.type
                        Gson().fromJson<Offer>(route.rawJsonStringPack, type)
                    } catch (e: Exception) {
                        logException(e)
                        null
                    },
                    familyResponse = route.familyResponse ?: try {
                        val type = object : TypeToken<FamilyResponse>() {}.type
                        Gson().fromJson<FamilyResponse>(route.rawJsonStringFamily, type)
                    } catch (e: Exception) {
                        logException(e)
                        null
                    }

                )
            }

            /**
             * The value type NavType<out Parcelable> lets one map hold both the Offer and
             * FamilyResponse entries, which convert the same way.
             */
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap: Map<KType, NavType<out Parcelable>> = mapOf(
                typeOf<Offer>() to object : NavType<Offer>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): Offer? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Offer::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }

                    override fun put(bundle: Bundle, key: String, value: Offer) {
                        bundle.putParcelable(key, value)
                    }

                    override fun parseValue(value: String): Offer =
                        json.decodeFromString(
                            Offer.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )

                    override fun serializeAsValue(value: Offer): String =
                        URLEncoder.encode(
                            json.encodeToString(Offer.serializer(), value),
                            "UTF-8"
                        )
                },
                typeOf<FamilyResponse>() to object : NavType<FamilyResponse>(isNullableAllowed = false) {
                    // Uses the typed lookup on API 33+ and the untyped overload below that, as in
                    // the Offer entry above.
                    override fun get(bundle: Bundle, key: String): FamilyResponse? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, FamilyResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }

                    override fun put(bundle: Bundle, key: String, value: FamilyResponse) {
                        bundle.putParcelable(key, value)
                    }

                    // Fails on malformed or unknown-key JSON, like the Offer parser, because both
                    // use the same strict Json instance.
                    override fun parseValue(value: String): FamilyResponse =
                        json.decodeFromString(
                            FamilyResponse.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )

                    override fun serializeAsValue(value: FamilyResponse): String {
                        return URLEncoder.encode(
                            json.encodeToString(FamilyResponse.serializer(), value),
                            "UTF-8"
                        )
                    }
                },
            )
        }
    }

    /**
     * isSuccess has no default, so every navigation here must pass it, although null is accepted.
     * The purchase response travels only as rawJsonString and comes back through from().
     */
    @Serializable
    @androidx.annotation.Keep
    @Parcelize
    data class FamilyPackPurchaseSuccessFailedRoute @OptIn(ExperimentalSerializationApi::class) constructor(
        val isSuccess: Boolean?,
        val familyMemberType: MemberType? = null,
        @Transient val packagePurchaseSuccessResponse: PackagePurchaseSuccessResponse? = null,
        private val rawJsonString: String = packagePurchaseSuccessResponse?.toJsonString() ?: "",
    ) : PackDetailsRoute(), Parcelable {
        companion object {
            private val json = Json

            /**
             * If rawJsonString is missing or cannot be parsed, Gson's exception is logged and
             * packagePurchaseSuccessResponse is left null; the other fields come straight from
             * toRoute.
             */
            fun from(backStackEntry: NavBackStackEntry): FamilyPackPurchaseSuccessFailedRoute {
                val route = backStackEntry.toRoute<FamilyPackPurchaseSuccessFailedRoute>()
                // Manually parse from raw JSON if object is missing
                return route.copy(packagePurchaseSuccessResponse = route.packagePurchaseSuccessResponse ?: try {
                    val type = object : TypeToken<PackagePurchaseSuccessResponse>() {}.type
                    Gson().fromJson<PackagePurchaseSuccessResponse>(route.rawJsonString, type)
                } catch (e: Exception) {
                    logException(e)
                    null
                })
            }

            /**
             * Holds a single entry for PackagePurchaseSuccessResponse, built like the Offer
             * NavTypes: a Parcelable in the Bundle, URL-encoded kotlinx JSON as a string.
             */
            @OptIn(ExperimentalSerializationApi::class)
            val typeMap: Map<KType, NavType<PackagePurchaseSuccessResponse>> = mapOf(
                typeOf<PackagePurchaseSuccessResponse>() to object : NavType<PackagePurchaseSuccessResponse>(isNullableAllowed = false) {
                    override fun get(bundle: Bundle, key: String): PackagePurchaseSuccessResponse? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, PackagePurchaseSuccessResponse::class.java)
                        } else {
                            bundle.getParcelable(key)
                        }

                    override fun put(bundle: Bundle, key: String, value: PackagePurchaseSuccessResponse) {
                        bundle.putParcelable(key, value)
                    }

                    override fun parseValue(value: String): PackagePurchaseSuccessResponse =
                        json.decodeFromString(
                            PackagePurchaseSuccessResponse.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )

                    override fun serializeAsValue(value: PackagePurchaseSuccessResponse): String {
                        return URLEncoder.encode(
                            json.encodeToString(PackagePurchaseSuccessResponse.serializer(), value),
                            "UTF-8"
                        )
                    }
                },

                )
        }
    }

    /**
     * Has no arguments, like MyFamilyBuyPackRoute and MyFamilyManageRoute, so no from() step is
     * needed to rebuild it.
     */
    @Serializable
    data object MyFamilySharePackRoute : MyFamilyRoute()

}
