/*
 * Hosts EliteDiscountDetailsRoute in a NavHost whose start page is a local opener, with the same
 * controller provided as the root controller. The test navigates to the details route and checks
 * that the back stack ends on the opener alone.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A serializable object used as a type-safe destination, so the details route has a page beneath
 * it to return to.
 */
@Serializable
object EliteDiscountOpener

// Job 108 (Elite discount details): the app has no details page of its own; opening the route returns the user to
// the page that opened it.
@RunWith(RobolectricTestRunner::class)
class EliteDiscountDetailsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun detailsRouteReturnsToTheOpener() {
        // Assigned during composition, and read only inside runOnIdle after setContent has run.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            // The details route reaches the controller through this composition local, so it must
            // hold the NavHost's own controller.
            CompositionLocalProvider(LocalRootNavHostController provides nav) {
                NavHost(nav, startDestination = EliteDiscountOpener) {
                    composable<EliteDiscountOpener> { Text("Elite home") }
                    composable<EliteRoutes.EliteDiscountDetailsRoute> { EliteDiscountDetailsRoute() }
                }
            }
        }
        // The offer id and QR code are arbitrary values for the route's arguments.
        compose.runOnIdle { nav.navigate(EliteRoutes.EliteDiscountDetailsRoute(offerId = 7, qrCode = "QR7")) }
        compose.waitForIdle()
        compose.runOnIdle {
            assertTrue(nav.currentDestination!!.route!!.contains("EliteDiscountOpener"))
            // Counts entries whose destination has a route. A count of 1 means only the opener is
            // left, so the details page was popped rather than stacked.
            assertEquals(1, nav.currentBackStack.value.count { it.destination.route != null })
        }
    }
}
