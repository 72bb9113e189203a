/*
 * Hosts the home tab's navigation graph. It exposes the tab controller through
 * LocalNavHostController and wraps the content in GuestWrapper, which lets guests browse and sends
 * navigate-up to login on the root controller. It also sets the home system bar colors and starts
 * a NavHost at HomeLanding. SetHomeGraphBottomNavColor reads the current theme colors and hands
 * them to a disposable effect tied to the hosting view.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.GuestWrapper
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun HomeTabGraph(
    modifier: Modifier,
    navHostController: NavHostController,
    appGuideStateManager: AppGuideStateManager,
    enabled: Boolean,
    appGuiderViewModel: HomeAppGuiderViewModel
) {

    // Descendants of this block, including every destination in the NavHost below, read the tab
    // controller from LocalNavHostController.
    CompositionLocalProvider(LocalNavHostController provides navHostController) {
        // Login lives on the root graph, not in the tab graph.
        val rootNavController = rootNavHostController()
        GuestWrapper(navHostController, allowGuest = true, onNavigateUp = {
            rootNavController.navigate(AuthRoute.LoginRoute)
        }) {
            SetHomeGraphBottomNavColor()
            NavHost(
                navController = navHostController,
                startDestination = HomeTabRoute.HomeLanding,
                builder = remember(modifier, appGuideStateManager, enabled, appGuiderViewModel) {
                    HomeNavGraphBuilder(modifier, appGuideStateManager, enabled, appGuiderViewModel)
                }
            )
        }
    }
}

/*
 * Applies the home graph's system bar colors, restarting when the surface color changes.
 */
@Composable
fun SetHomeGraphBottomNavColor() {
    val window = LocalView.current
    val statusBar = surfaceColor()
    val color = Color.Transparent.toArgb()
    val navigationBar = primaryColor().toArgb()
    val isDarkMode = isDarkTheme()
    // The effect restarts when the surface color changes. It also restarts when remember yields a
    // new ThemeColorEffect, which happens whenever the view, dark-mode flag, surface color or
    // primary color changes.
    DisposableEffect(
        statusBar, remember(window, isDarkMode, statusBar, navigationBar) {
            // The surface color is passed as its raw value converted to Long, while the primary
            // color is passed as an ARGB int from toArgb.
            ThemeColorEffect(
                window,
                isDarkMode,
                color, statusBar.value.toLong(), navigationBar
            )
        }
    )
}
