/*
 * Places the failure content under a top app bar inside a Scaffold and turns its actions into
 * calls on the root navigation controller. The top bar's back action and "try again" both pop one
 * entry, while "go home" navigates to the home route. Each callback is remembered with the
 * controller as key, so the same instance is reused across recompositions unless the controller
 * changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun NidVerificationScreen(title: String, message: String) {
    val navController = rootNavHostController()
    // System bar insets are removed from the content insets, so innerPadding carries little more
    // than the top bar's height, and the content does not pad itself for the status or navigation
    // bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.nid_header_title),
                backgroundPainter = TopAppBars.backgroundPainter(),
                onNavigate = remember(navController) { { navController.popBackStack(); Unit } },
                navigationIcon = { hasBypass ->
                    ColoredSpacer(36.dp, hasBypass, Color.Transparent)
                }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { innerPadding ->
        NidVerificationFailedContent(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 10.dp)
                .fillMaxSize(),
            title = title,
            message = message,
            navigateBack = remember(navController) { { navController.popBackStack() } },
            returnHome = remember(navController) { {
                // popUpTo with inclusive = false clears every entry above the existing home entry,
                // including this screen, but keeps home itself. launchSingleTop stops a second
                // home copy from being pushed on top of it.
                navController.navigate(RootRoute.HomeRoute) {
                    popUpTo(RootRoute.HomeRoute) { inclusive = false }
                    launchSingleTop = true
                }
            } }
        )
    }
}
