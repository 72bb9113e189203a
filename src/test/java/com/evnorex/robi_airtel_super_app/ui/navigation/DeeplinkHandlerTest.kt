/*
 * Builds a NavHost whose theme destination carries the deep links that DeepLinksProvider makes for
 * "theme", then feeds three links to new DeeplinkHandler instances. An app-scheme link and a web
 * link with smsLink=theme must both report handled and show the theme screen. An app link to an
 * unknown name must report unhandled and stay in pendingDeepLink. DeepLinksProvider.init has to
 * run before setContent, because the graph reads its instance.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Navigation: the deep links that DeepLinksProvider declares for a destination open it through the
// program's DeeplinkHandler, as app-scheme links and as web links carrying smsLink; an unknown app link stays pending.
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun declaredDeepLinksOpenTheirDestination() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DeepLinksProvider.init(app)
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = RootRoute.HomeRoute) {
                composable<RootRoute.HomeRoute> { Text("home") }
                // The !! fails the composition if init left instance unset.
                composable<RootRoute.CustomThemeRoute>(deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("theme", null)) {
                    Text("theme screen")
                }
            }
        }
        compose.onNodeWithText("home").assertExists()

        // runOnIdle runs after the composition, so nav has been assigned by the time the handler
        // is built.
        compose.runOnIdle { assertTrue(DeeplinkHandler(app, nav, null).handleDeeplink("robiairtel://theme")) }
        compose.onNodeWithText("theme screen").assertExists()

        // Popping back to home first means the second assertion sees a theme screen that the web
        // link opened, not the one left over from the first link.
        compose.runOnIdle { nav.popBackStack() }
        compose.runOnIdle { assertTrue(DeeplinkHandler(app, nav, null).handleDeeplink("https://robi.test/?smsLink=theme")) }
        compose.onNodeWithText("theme screen").assertExists()

        compose.runOnIdle { assertFalse(DeeplinkHandler(app, nav, null).handleDeeplink("robiairtel://nowhere")) }
        // pendingDeepLink is read from the class rather than from a handler, so the unhandled link
        // outlives the handler instance that received it.
        assertEquals("robiairtel://nowhere", DeeplinkHandler.pendingDeepLink.value)
    }
}
