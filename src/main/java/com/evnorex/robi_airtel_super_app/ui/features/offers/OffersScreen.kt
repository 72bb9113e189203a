/*
 * Shows the offers page: a scaffold whose top bar holds the title, a back action, the balance and,
 * unless the in-app browser flag is set, a notification shortcut, with OffersComposable filling
 * the body. System back and the top bar's navigate button share one handler. That handler goes
 * through GuestModeAction with the home content type and, as its logged-in step, pops this
 * destination or falls back to the home route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.GuestModeAction
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.GuestModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleInAppBrowserBack

@Composable
fun OffersScreen(
    modifier: Modifier,
    selectedTabId: String?,
    subtab: String? = null
) {
    // The current controller drives the back navigation; the root one is only handed to the
    // guest-mode check.
    val navHostController = currentNavHostController()
    val rootNavHostController = rootNavHostController()

    // Built once with no keys, so the lambda keeps the controllers captured on first composition.
    val onBackClick: () -> Unit = remember {
        {
            GuestModeAction(
                deniedContentType = GuestModel.DENIED_CONTENT_TYPE_HOME,
                rootNavController = rootNavHostController,
                navController = navHostController,
                isAction = true,
                whenLoggedInToDo = {
                    if (!navHostController.popBackStack()) {
                        // popBackStack returns false when nothing is left to pop, such as when
                        // offers was the first destination, so home is opened instead.
                        navHostController.navigate(RootRoute.HomeRoute) {
                            // Clears up to and including the graph's start destination, leaving
                            // home as the bottom entry instead of stacking it on the old one.
                            popUpTo(navHostController.graph.findStartDestination().id) {
                                inclusive = true
                            }
                        }
                    }
                }
            )
        }
    }

    // The returned flag is used here only to decide whether the notification icon is shown.
    val isInterceptable = handleInAppBrowserBack {
        // Routes system back to the same handler as the top bar's navigate button.
        BackHandler(onBack = onBackClick)
    }

    // Content insets leave out the system bars, so the padding passed to the body accounts for the
    // scaffold's bars but not the status or navigation bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.offers),
                backgroundPainter = TopAppBars.backgroundPainter(),
                onNavigate = onBackClick,
                actions = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BalanceSection()
                        // Looked up again inside the actions slot; the icon's click handler uses
                        // this value, not the outer one.
                        val rootNavController = rootNavHostController()
                        if (!isInterceptable) {
                            // Padding comes before size and clickable in the chain, so the layout
                            // takes 40 dp but only the inner 20 dp responds to taps.
                            Icon(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .size(20.dp)
                                    .clickable {
                                        // 0: the notification list
                                        HomeNavigationAction(rootNavController, 0).invoke()
                                    },
                                painter = painterResource(com.evnorex.robi_airtel_super_app.brand_ui.R.drawable.f3_notifications),
                                contentDescription = null,
                                tint = textColor()
                            )
                        }
                    }

                }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) {
        // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so the same
        // instance is returned across recompositions.
        val viewModel = hiltViewModel<OffersViewModel>()
        // The origin stays fixed whatever tab is passed in.
        OffersComposable(Modifier.padding(it).fillMaxSize(), viewModel, selectedTabId, subtab, from = "Super_Deals")
    }

}
