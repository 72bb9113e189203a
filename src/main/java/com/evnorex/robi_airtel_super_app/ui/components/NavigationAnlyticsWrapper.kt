package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The effect is keyed on Unit, so it keeps the first navController and analytics passed in.
 */
@Composable
fun NavigationAnalyticsWrapper(
    navController: NavHostController,
    analytics: AnalyticsManager,
    content: @Composable () -> Unit
) {
    // This composable wraps your app content
    content()

    // But also sets up navigation analytics tracking
    LaunchedEffect(Unit) {
        // Entries are compared by route only, so reopening the same route with different arguments
        // sends no new screen_view.
        navController.currentBackStackEntryFlow
            .distinctUntilChanged { old, new ->
                // Only track when the destination actually changes, not just when the back stack changes
                old.destination.route == new.destination.route
            }
            .collectLatest { backStackEntry ->
                val destination = backStackEntry.destination
                // Drops the routes package prefix, so
                // "com.evnorex.robi_airtel_super_app.ui.navigation.routes.Home" is reported as
                // "Home".
                val route = destination.route?.replace("com.evnorex.robi_airtel_super_app.ui.navigation.routes.", "")

                // A destination with no route sends no event.
                route?.let {
                    // Create bundle with screen information
                    val params = bundleOf("screen_name" to it)

                    // Track the event through analytics manager
                    analytics.trackEvent(
                        "screen_view",
                        listOf(
                            AnalyticsType.Firebase,
                            AnalyticsType.Facebook,
                            AnalyticsType.TikTok
                        ),
                        params
                    )
                }
            }
    }
}
