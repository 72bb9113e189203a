/*
 * Wraps Navigation calls for the app's screens. It passes results between back stack entries
 * through their SavedStateHandle, navigates with chosen back stack pops, finds entries and checks
 * deep links, and reads controllers from composition locals. A result follows one order of calls:
 * setSavedStateValue runs on the screen being left, then the screen below, once it is current,
 * reads the value with getSavedStateFlow and resets it with clearSavedStateValue.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.model.LocalBroadcastEventType
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isRouteMatch

// ---------------- NavHostController Extensions ----------------

fun NavHostController.getSavedStateFlow(key: String, initialValue: Any?) =
    currentBackStackEntry?.savedStateHandle?.getStateFlow<Any?>(key, initialValue)

/**
 * The value goes to the entry below the current one, so that screen sees it only after this one is
 * popped and it becomes current.
 */
fun NavHostController.setSavedStateValue(key: String, value: Any?) {
    previousBackStackEntry.toString()
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * The key is set to null rather than removed, so a flow already collected from getSavedStateFlow
 * emits null instead of keeping the old value.
 */
fun NavHostController.clearSavedStateValue(key: String) {
    currentBackStackEntry?.savedStateHandle?.set(key, null)
}

/**
 * Everything above the auth graph is popped but that entry stays, so going back from the new
 * route lands on authentication.
 */
fun NavHostController.navigateToGuest(route: GuestRoute) {
    navigate(route) {
        popUpTo<AuthGraph> {
            inclusive = false
        }
    }
}

/**
 * launchSingleTop keeps a second copy of the route from being stacked when it is already on top.
 */
fun NavHostController.navigateTo(route: Route) {
    navigate(route) { launchSingleTop = true }
}

fun NavHostController.navigateReplacing(route: Route) {
    navigate(route) {
        popUpTo(0) { inclusive = true }
        launchSingleTop = true
    }
}

/**
 * Because inclusive is true, popUpToRoute itself is popped along with everything above it, so
 * going back from route skips it.
 */
fun NavHostController.navigateAndPopUpTo(route: Any, popUpToRoute: Route) {
    navigate(route) {
        popUpTo(popUpToRoute) {
            inclusive = true
        }
    }
}

/**
 * The !! throws when no controller was provided for LocalNavHostController, so this may only be
 * called beneath that provider.
 */
@Composable
fun currentNavHostController(): NavHostController =
    LocalNavHostController.current!!

@Composable
fun rootNavHostController(): NavHostController =
    LocalRootNavHostController.current!!

fun NavHostController.navigateToHome() = navigateTo(RootRoute.HomeRoute)

// ---------------- NavController Extensions ----------------

fun NavController.findBackStackEntry(
    route: Any,
    includeSubTypes: Boolean
): NavBackStackEntry? =
    currentBackStack.value.firstOrNull {
        // The back stack lists the root first, so the match nearest the root is returned, or null
        // when none matches.
        isRouteMatch(it.destination.route, includeSubTypes, route)
    }

fun NavController.navigateWithPopUpToCurrent(route: Any, inclusive: Boolean) {
    val routeName = route::class.simpleName

    val currentDest = currentDestination
    val currentDestId = currentDest?.id

    // With inclusive true the current screen is removed and going back skips it. With false it
    // stays below route. Without a current destination this is a plain navigate.
    navigate(route) {
        if (currentDestId != null) {
            popUpTo(currentDestId) {
                this.inclusive = inclusive
            }
        }
    }
}

fun NavController.navigateKeepingDestination(route: Route) {
    // Both ids are read before navigate runs, while the stack still shows the screens being left.
    val snapshotId = previousBackStackEntry?.destination?.id
    val currentDestId = currentDestination?.id

    navigate(route) {
        if (snapshotId != null && currentDestId != null) {
            popUpTo(snapshotId) {
                inclusive = true // remove snapshot entry
            }
            popUpTo(currentDestId) {
                inclusive = true // remove current UI entry
            }
        }
    }
}

fun NavController.canHandleDeepLink(uri: Uri): Boolean {
    return try {
        // Action and MIME type are null, so only the URI is matched against the graph's deep
        // links.
        graph.matchDeepLink(NavDeepLinkRequest(uri = uri, null, null)) != null
    } catch (_: Exception) {
        // Any failure counts as unhandled, including reading graph before one has been set.
        false
    }
}

@SuppressLint("RestrictedApi")
@Composable
fun createDeepLinks(urlPattern : String, action: String? = null) : ArrayList<NavDeepLink> {
    // The !! requires DeepLinksProvider.instance to be set before this composes.
    return DeepLinksProvider.instance!!.toNavDeepLinks(urlPattern, action);
}

@Composable
fun notifyLoginEvent() {
    val globalUiDependencies = LocalGlobalUiDependencies.current!!
    // LOGIN_EVENT is sent only when credentials exist; otherwise nothing happens.
    if (globalUiDependencies.authUtils.hasCredentials()) {
        globalUiDependencies.localBroadCastUtils.triggerEvent(
            LocalBroadcastEventType.LOGIN_EVENT
        )
    }
}
