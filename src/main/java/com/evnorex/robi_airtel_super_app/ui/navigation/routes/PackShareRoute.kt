/*
 * Defines the type-safe navigation routes of the pack-sharing flow and a helper that builds
 * NavTypes for Parcelable arguments. Routes that carry objects keep them in @Transient fields,
 * which kotlinx.serialization skips, plus a private JSON string whose default is computed from the
 * object at construction, so the data travels inside the route. Each `from` reads its route from a
 * back stack entry with toRoute and then, when a transient object is null, parses it from its JSON
 * string with Gson. Parse failures are logged and leave that object null.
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
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharePackResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Carries a Parcelable argument in the bundle and as URL-encoded JSON in the route string
private inline fun <reified T : Parcelable> parcelableNavType(json: Json = Json): NavType<T> =
    object : NavType<T>(isNullableAllowed = false) {
        // From API 33 (TIRAMISU) on, the class-typed getParcelable overload is used; older
        // releases fall back to the deprecated untyped call.
        override fun get(bundle: Bundle, key: String): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key)
            }

        // Reverses serializeAsValue: URL-decode as UTF-8, then JSON-decode with
        // kotlinx.serialization, so T needs a serializer as well as being Parcelable, and
        // malformed text throws here.
        override fun parseValue(value: String): T =
            json.decodeFromString<T>(URLDecoder.decode(value, "UTF-8"))

        override fun put(bundle: Bundle, key: String, value: T) {
            bundle.putParcelable(key, value)
        }

        // URL-encoding keeps JSON characters such as quotes, braces and slashes from breaking the
        // route string.
        override fun serializeAsValue(value: T): String =
            URLEncoder.encode(json.encodeToString<T>(value), "UTF-8")
    }

@Serializable
sealed class PackShareRoute : PrivateRoute{
    /**
     * The JSON strings are filled from the transient objects only when those objects are passed at
     * construction; a null object gives an empty string.
     */
    @Serializable
    data class DirectToSharePackRoute(
        val forShareTo: String? = null,
        @Transient val familyResponse: FamilyResponse? = null,
        private val rawJsonStringFamily: String = familyResponse?.toJsonString() ?: "",
        @Transient val purchasedPack: Offer? = null,
        private val rawJsonStringPack: String = purchasedPack?.toJsonString() ?: "",
    ) : PackShareRoute() {
        companion object {
            /**
             * Maps the Offer and FamilyResponse types to NavTypes built by parcelableNavType.
             */
            val typeMap: Map<KType, NavType<out Parcelable>> = mapOf(
                typeOf<Offer>() to parcelableNavType<Offer>(),
                typeOf<FamilyResponse>() to parcelableNavType<FamilyResponse>(),
            )

            /**
             * Transient fields are not encoded in the route, so toRoute returns them at their null
             * defaults and the objects are rebuilt from rawJsonStringPack and rawJsonStringFamily.
             * For an empty string, Gson returns null rather than throwing.
             */
            fun from(backStackEntry: NavBackStackEntry): DirectToSharePackRoute {
                val route = backStackEntry.toRoute<DirectToSharePackRoute>()

                // Transient objects are rebuilt from their raw JSON when they are not in the arguments
                val resolvedPack = route.purchasedPack ?: try {
                    // The anonymous TypeToken subclass gives Gson the full Offer type to
                    // deserialize into.
                    Gson().fromJson<Offer>(route.rawJsonStringPack, object : TypeToken<Offer>() {}.type)
                } catch (e: Exception) {
                    // A malformed string is logged and yields null, so the screen receives no pack
                    // instead of crashing.
                    e.logException()
                    null
                }

                val resolvedFamily = route.familyResponse ?: try {
                    Gson().fromJson<FamilyResponse>(route.rawJsonStringFamily, object : TypeToken<FamilyResponse?>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                // copy keeps forShareTo and the raw strings unchanged and puts the resolved
                // objects into the transient fields.
                return route.copy(
                    purchasedPack = resolvedPack,
                    familyResponse = resolvedFamily
                )
            }
        }
    }

    @Serializable
    @Parcelize
    data class SelectMemberRoute(
        @Transient val familyResponse: FamilyResponse? = null,
        private val rawJsonStringFamily: String = familyResponse?.toJsonString() ?: "",
        @Transient val purchasedPack: Offer? = null,
        private val rawJsonStringPack: String = purchasedPack?.toJsonString() ?: "",
    ) : PackShareRoute(),
        Parcelable {

        companion object {
            val typeMap: Map<KType, NavType<out Parcelable>> = mapOf(
                typeOf<Offer>() to parcelableNavType<Offer>(),
                typeOf<FamilyResponse>() to parcelableNavType<FamilyResponse>(),
            )

            /**
             * Resolves the pack, then the family, the same way as DirectToSharePackRoute.from;
             * each one falls back to null on its own.
             */
            fun from(backStackEntry: NavBackStackEntry): SelectMemberRoute {
                val route = backStackEntry.toRoute<SelectMemberRoute>()

                // Transient objects are rebuilt from their raw JSON when they are not in the arguments
                val resolvedPack = route.purchasedPack ?: try {
                    Gson().fromJson<Offer>(route.rawJsonStringPack, object : TypeToken<Offer>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                val resolvedFamily = route.familyResponse ?: try {
                    Gson().fromJson<FamilyResponse>(route.rawJsonStringFamily, object : TypeToken<FamilyResponse>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                return route.copy(
                    purchasedPack = resolvedPack,
                    familyResponse = resolvedFamily
                )
            }
        }

    }

    /**
     * Carries only a nullable string, so toRoute alone rebuilds it with no JSON step.
     */
    @Serializable
    data class SharePackRoute(
        val forShareTo: String? = null,
    ) : PackShareRoute() {
        companion object {
            fun from(backStackEntry: NavBackStackEntry): SharePackRoute {
                return backStackEntry.toRoute<SharePackRoute>()
            }
        }
    }

    /**
     * Takes no arguments, so a singleton object serves as the route.
     */
    @Serializable
    data object ShareConfirmationRoute : PackShareRoute()

    /**
     * Holds the share result as a transient object plus its JSON string, built the same way as the
     * other object-carrying routes.
     */
    @Serializable
    @Parcelize
    data class PackShareSuccessRoute(
        @Transient val sharedPackResponse: SharePackResponse? = null,
        private val rawJsonStringSharePack: String = sharedPackResponse?.toJsonString() ?: "",
    ) : PackShareRoute(),
        Parcelable {

        companion object {
            /**
             * Typed as NavType<SharePackResponse> rather than the wider NavType<out Parcelable>
             * used by the other maps.
             */
            val typeMap: Map<KType, NavType<SharePackResponse>> = mapOf(
                typeOf<SharePackResponse>() to parcelableNavType<SharePackResponse>(),
            )

            /**
             * After toRoute the response is null, so it is parsed from rawJsonStringSharePack; an
             * empty or malformed string leaves it null.
             */
            fun from(backStackEntry: NavBackStackEntry): PackShareSuccessRoute {
                val route = backStackEntry.toRoute<PackShareSuccessRoute>()

                // The transient response is rebuilt from its raw JSON when it is not in the arguments
                val resolvedSharePackResponse = route.sharedPackResponse ?: try {
                    Gson().fromJson<SharePackResponse>(route.rawJsonStringSharePack, object : TypeToken<SharePackResponse>() {}.type)
                } catch (e: Exception) {
                    e.logException()
                    null
                }

                return route.copy(
                    sharedPackResponse = resolvedSharePackResponse
                )
            }
        }
    }
}
