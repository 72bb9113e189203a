package com.evnorex.robi_airtel_super_app.ui.features.deeplink_web_view

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 20 (deep-link web views): the app links mnp, sim_purchase, games and doorstep open their web
// view routes. (The routes' pages take their view model from Hilt, so only the routing is checked.)
@RunWith(RobolectricTestRunner::class)
class WebViewDeepLinksTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun webViewLinksOpenTheirRoutes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DeepLinksProvider.init(app)
        lateinit var nav: NavHostController
        compose.setContent { nav = rememberNavController() }
        compose.runOnIdle {
            nav.graph = nav.createGraph(startDestination = RootRoute.HomeRoute) {
                composable<RootRoute.HomeRoute> {}
                registerRoutes()
            }
            assertTrue(DeeplinkHandler(app, nav, null).handleDeeplink("robiairtel://mnp"))
            assertTrue(nav.currentDestination!!.hasRoute<RootRoute.WebViewRoute.MnpRoute>())
            assertTrue(DeeplinkHandler(app, nav, null).handleDeeplink("robiairtel://simpurchase"))
            assertTrue(nav.currentDestination!!.hasRoute<RootRoute.WebViewRoute.SimPurchaseRoute>())
            assertTrue(DeeplinkHandler(app, nav, null).handleDeeplink("robiairtel://games"))
            assertTrue(nav.currentDestination!!.hasRoute<RootRoute.WebViewRoute.GameRoute>())
            assertTrue(DeeplinkHandler(app, nav, null).handleDeeplink("robiairtel://doorstep"))
            assertTrue(nav.currentDestination!!.hasRoute<RootRoute.WebViewRoute.DoorStepServiceRoute>())
        }
    }
}
