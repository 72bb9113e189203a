/*
 * Renders the home landing destination of the tab graph. For each back stack entry, it sets up the
 * in-app browser back handling and gets a Hilt view model. It then passes that view model to
 * HomePageScreen, together with the modifier, guide state manager, guide flag and guider view
 * model captured at construction. The invoke operator lets an instance be used where a composable
 * destination content lambda is expected.
 */
package unnamed

import android.content.Intent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomePageScreen
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleInAppBrowserBack

class HomeLandingScreenLambda(
    private val modifier: Modifier,
    private val appGuideStateManager: AppGuideStateManager,
    private val enabled: Boolean,
    private val appGuiderViewModel: HomeAppGuiderViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        handleInAppBrowserBack {}

        // Deserializes the route from the entry's arguments
        it.toRoute<HomeTabRoute.HomeLanding>()

        // hiltViewModel takes its owner from the surrounding composition, which inside a NavHost
        // is this back stack entry. The view model therefore survives recomposition and is cleared
        // when the entry is popped.
        val viewModel: HomeViewModel = hiltViewModel()

        // Checks the deep link intent passed by the navigation controller for a home banner link
        it.arguments
            ?.let { arguments ->
                BundleCompat.getParcelable(
                    arguments,
                    "android-support-nav:controller:deepLinkIntent",
                    Intent::class.java
                )
            }
            ?.dataString
            ?.contains("home_banner")

        HomePageScreen(
            modifier = modifier,
            homeViewModel = viewModel,
            appGuideStateManager = appGuideStateManager,
            shouldShowGuide = enabled,
            appGuideGroupId = "",
            appGuiderViewModel = appGuiderViewModel
        )

    }
}
