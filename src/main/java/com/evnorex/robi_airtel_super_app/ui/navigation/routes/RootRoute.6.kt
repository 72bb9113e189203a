package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
sealed interface RootRoute : PrivateRoute {
//    routes related to home
    @Serializable
    sealed class HomeRoutes {

        @Serializable
        object Home : RootRoute, NavigationRoute

        @Serializable
        data class HotlineOffers(val typeId: Int) : RootRoute

        @Serializable
        object FavouritesSettings : RootRoute

        @Serializable
        object AccountSettings : RootRoute
        @Serializable
        object AppSettings : RootRoute

    }

    sealed class OffersRoutes {

        @Serializable
        data object RedeemPoints : OffersRoutes()

        @Serializable
        data object Voice : OffersRoutes()

        @Serializable
        data object SpecialOfferScreen : AuthRoute()

        @Serializable
        data object SuperDeals

    }

    @Serializable
    object ProfileEditRoute : PrivateRoute

    @Serializable
    data class ProfileRoute(val selectedTab: ProfileTabs) : PrivateRoute {
        companion object {
            /**
             * Deep links select a profile tab by the URI's last path segment. If it is missing or
             * matches no tab name, the profile opens on ACCOUNT.
             */
            fun navigateDeeplink(uriString: String, navController: NavController) {
                val selectedTab = try {
                    val uri = Uri.parse(uriString)
                    val pathSegments = uri.pathSegments
                    val lastPath = pathSegments?.lastOrNull()?.uppercase()
                    // valueOf throws for an unknown name, and the catch below turns that into
                    // null, so a bad link still navigates.
                    lastPath?.let { ProfileTabs.valueOf(it) }
                } catch (e: Exception) {
                    null
                }

                val route = ProfileRoute(
                    selectedTab = selectedTab ?: ProfileTabs.ACCOUNT
                )
                navController.navigate(route)

            }

            /**
             * Lets ProfileRoute carry a ProfileTabs value through navigation. It is not nullable,
             * so a selected tab is always required.
             */
            val typeMap: Map<KType, NavType<ProfileTabs>> =
                mapOf(
                    typeOf<ProfileTabs>() to object : NavType<ProfileTabs>(false) {
                        override fun put(bundle: Bundle, key: String, value: ProfileTabs) {
                            bundle.putParcelable(key, value)
                        }

                        @Suppress("DEPRECATION")
                        override fun get(bundle: Bundle, key: String): ProfileTabs? {
                            // From API 33 a typed Parcelable read is used; older versions need the
                            // deprecated untyped getParcelable.
                            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                BundleParcelableReader.readProfileTabs(bundle, key)
                            } else {
                                bundle.getParcelable(key)
                            }
                        }

                        // Reverses serializeAsValue in the opposite order: URL-decode first, then
                        // parse JSON.
                        override fun parseValue(value: String): ProfileTabs {
                            return Json.decodeFromString<ProfileTabs>(URLDecoder.decode(value, "UTF-8"))
                        }

                        // ACCOUNT becomes the JSON string "ACCOUNT", then URL-encoded to
                        // %22ACCOUNT%22 so it fits in a route string.
                        override fun serializeAsValue(value: ProfileTabs): String {
                            return URLEncoder.encode(Json.encodeToString(value), "UTF-8")
                        }

                    }
                )

            /**
             * This is a prefix match, so longer URIs that start with the account deep link also
             * count.
             */
            fun isCurrentDeeplink(uri: String, context: Context): Boolean {
                return uri.startsWith(context.getString(R.string.deeplink_my_account))
            }

            fun from(backStackEntry: NavBackStackEntry): ProfileRoute {
                return backStackEntry.toRoute<ProfileRoute>()
            }
        }
    }

}



@Serializable
object TestingRoute
