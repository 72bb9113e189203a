/*
 * Defines the app's type-safe navigation destinations for androidx Navigation as a sealed
 * RootRoute tree of @Serializable objects and data classes, grouped into nested holders for
 * offers, home, profile tabs, usage history and web views. Nesting here only namespaces a route:
 * many members extend AuthRoute, GuestRoute or PrivateRoute rather than RootRoute. Plain String,
 * Int and Boolean arguments are handled by the library's own nav types. The three custom argument
 * types (HeaderObject, ProfileTabs, SSOParams) each get a typeMap that goes in a Bundle as a
 * Parcelable and in the route string as URL-encoded JSON. Companion from() helpers rebuild a route
 * from its back stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.InjectableHeader
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs
import com.evnorex.robi_airtel_super_app.ui.navigation.GuestRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Only members that name RootRoute as a supertype are RootRoute values; the rest are merely
 * declared inside it.
 */
@Serializable
sealed interface RootRoute : PrivateRoute {


    @Serializable
    data object AutoRechargeRoute : AuthRoute()

    @Serializable
    data object AppReferralRoute : RootRoute

    @Serializable
    data object AppReferralFaqRoute : RootRoute

    /**
     * tabIndex defaults to 0, so navigating with AccountDetailsRoute() opens the tab at index 0.
     */
    @Serializable
    data class AccountDetailsRoute(
        val tabIndex: Int = 0
    ) : PrivateRoute {
        companion object {
            /**
             * toRoute decodes the entry's stored arguments back into the data class, so the entry
             * must belong to an AccountDetailsRoute destination.
             */
            fun from(backStackEntry: NavBackStackEntry): RootRoute.AccountDetailsRoute {
                return backStackEntry.toRoute()
            }
        }
    }

    @Serializable
    data object AccountDetailsPpuRoute : PrivateRoute


    // Auth
    @Serializable
    data class CountrySelectionRoute(val proceedText: String = "") : AuthRoute()

    @Serializable
    data object CustomThemeRoute : RootRoute

    @Serializable
    data object DoNotDisturbLandingRoute : AuthRoute()

    @Serializable
    data object GoonGoonLandingRoute : RootRoute

    @Serializable
    data object GlobalSearchRoute : RootRoute

    sealed class EasyScoreRoutes : AuthRoute() {
        @Serializable
        data object EasyScoreGraph : EasyScoreRoutes()

        @Serializable
        data object EasyScoreRoute : EasyScoreRoutes()

        /**
         * With every argument defaulted, EasyScoreSuccessFail() describes a success with an empty
         * title and description.
         */
        @Serializable
        data class EasyScoreSuccessFail(
            val isSuccess: Boolean = true,
            val title: String = "",
            val desc: String = ""
        ) : EasyScoreRoutes()
    }

    @Serializable
    data class GoonGoonDeeplinkRoute(
        val deeplink: String
    ) : RootRoute


    @Serializable
    object HomeRoute : GuestRoute()

    @Parcelize
    @Serializable
    data class InAppBrowserRoute(
        val url: String,
        val title: String = "",
        val headerObject: HeaderObject = HeaderObject()
    ) : GuestRoute(), Parcelable {

        /**
         * Wrapping the list lets all injectable headers travel as one navigation argument; the
         * default is an empty list.
         */
        @Parcelize
        @Serializable
        data class HeaderObject(
            val injectableHeaders: List<InjectableHeader> = emptyList()
        ) : Parcelable

        companion object {

            /**
             * Decoding headerObject depends on the same typeMap that was registered for the
             * destination.
             */
            fun from(backStackEntry: NavBackStackEntry): InAppBrowserRoute {
                return backStackEntry.toRoute<InAppBrowserRoute>()
            }

            // Navigation argument type: HeaderObject travels in routes as URL-encoded JSON
            val typeMap: Map<KType, NavType<HeaderObject>> = mapOf(
                typeOf<HeaderObject>() to object : NavType<HeaderObject>(isNullableAllowed = true) {
                    // Android 13 (TIRAMISU) and later use the typed getParcelable; older versions
                    // fall back to the deprecated untyped call. Because this nav type allows
                    // nulls, a missing key yields null.
                    override fun get(bundle: Bundle, key: String): HeaderObject? {
                        return when {
                            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                                bundle.getParcelable(key, HeaderObject::class.java)
                            }

                            else -> {
                                @Suppress("DEPRECATION")
                                bundle.getParcelable(key)
                            }
                        }
                    }
                    // putParcelable is why HeaderObject has to be Parcelable.
                    override fun put(bundle: Bundle, key: String, value: HeaderObject) {
                        bundle.putParcelable(key, value)
                    }

                    // Reverses serializeAsValue: first URL-decode, then JSON-decode; malformed
                    // input throws from the decoder.
                    override fun parseValue(value: String): HeaderObject {
                        return Json.decodeFromString(
                            HeaderObject.serializer(),
                            URLDecoder.decode(value, "UTF-8")
                        )
                    }

                    // Example: HeaderObject() encodes to {} because default values are omitted by
                    // the default Json, and this becomes %7B%7D after URL encoding. The encoder
                    // turns spaces into '+', and URLDecoder turns them back.
                    override fun serializeAsValue(value: HeaderObject): String {
                        return URLEncoder.encode(Json.encodeToString(HeaderObject.serializer(), value), "UTF-8")
                    }
                }
            )
        }
    }


/**
 * Extends AuthRoute while being declared directly in RootRoute.
 */
@Serializable data object MoreMenuRoute: AuthRoute()

sealed class OffersRoutes{
    @Serializable data object RateCutter : OffersRoutes()
    @Serializable data object Bundle : OffersRoutes()
    @Serializable data object EntertainmentOffer : OffersRoutes()
    @Serializable data object Internet : OffersRoutes()
    @Serializable data object NewSimOffer : OffersRoutes()
    @Serializable data object RechargeOffer : OffersRoutes()
    @Serializable data object NewSimOfferRewards : OffersRoutes()
    @Serializable data object MyOfferScreen: AuthRoute()
    /**
     * selectedTabId is serialized under the name "tab", so the route arguments are named tab and
     * subtab. Both default to empty strings.
     */
    @Serializable data class OffersScreen(
        @SerialName("tab") val selectedTabId: String = "",
        val subtab: String = "",
    ): AuthRoute(){
        companion object{
            /**
             * Calls DeepLinksProvider.instance with !!, so the provider instance must already be
             * set before this is called. Empty tab and subtab are passed through unchanged.
             */
            fun buildDeeplink(
                tab: String = "",
                subtab: String = ""
            ): Uri? = DeepLinksProvider.instance!!.buildDealsUri(tab, subtab)
        }
    }

        @Serializable
        data object RedeemPoints : OffersRoutes()

        @Serializable
        data object Voice : OffersRoutes()

        @Serializable
        data object SpecialOfferScreen : AuthRoute()

        /**
         * Unlike its siblings, this object has no supertype.
         */
        @Serializable
        data object SuperDeals

}

//    routes related to home
    @Serializable
    sealed class HomeRoutes {

        /**
         * HomeRoutes holds no subclasses of its own; each member here implements RootRoute.
         */
        @Serializable
        object Home : RootRoute

        /**
         * typeId has no default, so every navigation must supply it.
         */
        @Serializable
        data class HotlineOffers(val typeId: Int) : RootRoute

        @Serializable
        object FavouritesSettings : RootRoute

        @Serializable
        object AccountSettings : RootRoute
        @Serializable
        object AppSettings : RootRoute

    }


    @Serializable
    object ProfileEditRoute : PrivateRoute

    /**
     * selectedTab is an enum carried through the custom typeMap below, which must be registered
     * with this destination.
     */
    @Serializable
    data class ProfileRoute(val selectedTab: ProfileTabs) : PrivateRoute {
        companion object {
            /**
             * Takes the last path segment, uppercases it and maps it to ProfileTabs. For example,
             * a URI ending in /account gives "ACCOUNT", which is ProfileTabs.ACCOUNT.
             */
            fun navigateDeeplink(uriString: String, navController: NavController) {
                // Any failure, such as an unparsable URI or a segment matching no constant,
                // becomes null instead of propagating.
                val selectedTab = try {
                    val uri = Uri.parse(uriString)
                    val pathSegments = uri.pathSegments
                    val lastPath = pathSegments?.lastOrNull()?.uppercase()
                    lastPath?.let { ProfileTabs.valueOf(it) }
                } catch (e: Exception) {
                    null
                }

                // A null tab, whether from no path or from a failure, falls back to
                // ProfileTabs.ACCOUNT.
                val route = ProfileRoute(
                    selectedTab = selectedTab ?: ProfileTabs.ACCOUNT
                )
                navController.navigate(route)

            }

            /**
             * false makes this argument non-nullable. putParcelable requires ProfileTabs to be
             * Parcelable.
             */
            val typeMap: Map<KType, NavType<ProfileTabs>> =
                mapOf(
                    typeOf<ProfileTabs>() to object : NavType<ProfileTabs>(false) {
                        override fun put(bundle: Bundle, key: String, value: ProfileTabs) {
                            bundle.putParcelable(key, value)
                        }

                        @Suppress("DEPRECATION")
                        override fun get(bundle: Bundle, key: String): ProfileTabs? {
                            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getParcelable(key, ProfileTabs::class.java)
                            } else {
                                bundle.getParcelable(key)
                            }
                        }

                        // Uses ProfileTabs' serializer, mirroring serializeAsValue: URL-decode
                        // first, then JSON-decode.
                        override fun parseValue(value: String): ProfileTabs {
                            return Json.decodeFromString<ProfileTabs>(URLDecoder.decode(value, "UTF-8"))
                        }

                        override fun serializeAsValue(value: ProfileTabs): String {
                            return URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                        }

                    }
                )

            /**
             * This is a prefix test, so any URI that starts with the deeplink_my_account string
             * matches, including longer paths.
             */
            fun isCurrentDeeplink(uri: String, context: Context): Boolean {
                return uri.startsWith(context.getString(R.string.deeplink_my_account))
            }

            fun from(backStackEntry: NavBackStackEntry): ProfileRoute {
                return backStackEntry.toRoute<ProfileRoute>()
            }
        }
    }

    @Serializable
    object SocialLoginRoute : PrivateRoute

    @Serializable
    data object ShopBrandRoute : RootRoute

    /**
     * SSORoute() carries a default SSOParams().
     */
    @Serializable
    data class SSORoute(val params: SSOParams = SSOParams()) : AuthRoute() {

        /**
         * SSOParams is non-nullable here, so get must find a value under the key.
         */
        companion object {
            // Parcelable in a bundle, URL-encoded JSON in the route string.
            val typeMap: Map<KType, NavType<SSOParams>> = mapOf(
                typeOf<SSOParams>() to object : NavType<SSOParams>(false) {
                    override fun get(bundle: Bundle, key: String): SSOParams? {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, SSOParams::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable(key)
                        }
                    }

                    override fun parseValue(value: String): SSOParams {
                        return Json.decodeFromString(SSOParams.serializer(), URLDecoder.decode(value, "UTF-8"))
                    }

                    override fun put(bundle: Bundle, key: String, value: SSOParams) {
                        bundle.putParcelable(key, value)
                    }

                    override fun serializeAsValue(value: SSOParams): String {
                        return URLEncoder.encode(Json.encodeToString(SSOParams.serializer(), value), "UTF-8")
                    }
                },
            )

            /**
             * The typeMap above must be registered for toRoute to decode params.
             */
            fun from(backStackEntry: NavBackStackEntry): SSORoute = backStackEntry.toRoute<SSORoute>()

            /**
             * Declared inside SSORoute's companion object, so it is qualified through that
             * companion.
             */
            @Serializable
            data object BdTicketsRoute : PrivateRoute

            @Serializable
            data object RabbitHoleRoute : PrivateRoute

            @Serializable
            data object TSportsRoute : PrivateRoute
        }
    }

    /**
     * These objects are distinct from RootRoute.ProfileRoute; this ProfileRoute is an
     * argument-less object, so imports must pick the right one.
     */
    sealed class ProfileTabRoutes {
        @Serializable
        object ProfileRoute : PrivateRoute

        @Serializable
        object RewardsRoute : PrivateRoute

        @Serializable
        object SettingRoute : PrivateRoute

        @Serializable
        object AccountRoute : PrivateRoute
    }


    // =========== Usage History Section ===========
    @Serializable
    data class UsageHistorySummaryRoute(val subTab: String = "") : RootRoute, RouteMapper

    @Serializable
    data object UsageHistoryCallHistoryRoute : RootRoute

    @Serializable
    data object UsageHistoryRechargeRoute : RootRoute

    @Serializable
    data object UsageHistoryLoanRoute : RootRoute

    /**
     * tab defaults to an empty string.
     */
    @Serializable
    data class UsageHistoryRoute(val tab: String = "") : RootRoute, RouteMapper

    /** The video part's (Binge) landing page, opened with the customer's number. */
    @Serializable
    data object BingeLandingRoute : RootRoute

    /**
     * videoId is required and travels as a plain String argument.
     */
    @Serializable
    data class YtPlayerRoute(
        val videoId: String,
    ) : RootRoute

    // Groups the routes that are shown in a web view.
    object WebViewRoute {
        /**
         * WebViewRoute is a plain namespace object; each route inside it is a serializable
         * RootRoute.
         */
        @Serializable
        data object RobiShopWebRoute : RootRoute

        @Serializable
        data object DoorStepServiceRoute : RootRoute

        @Serializable
        data object GameRoute : RootRoute

        @Serializable
        data object MnpRoute : RootRoute

        @Serializable
        data object SimPurchaseRoute : RootRoute

        @Serializable
        data object SimReplacementRoute : RootRoute
    }
}




/**
 * Declared at top level, outside RootRoute, and has no route supertype.
 */
@Serializable
object TestingRoute
