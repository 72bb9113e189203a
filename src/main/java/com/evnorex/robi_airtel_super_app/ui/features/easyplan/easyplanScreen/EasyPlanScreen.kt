/*
 * Shows the EasyPlan screen as a scaffold with a top bar (title, balance and back arrow) and a
 * body taken from a fixed content lambda. One navigation lambda, built from the current nav
 * controller, serves both the system back key and the top bar's arrow. A score passed in is handed
 * to the view model once, when the screen first enters composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import androidx.compose.runtime.State
import androidx.navigation.NavDestination.Companion.hasRoute

@Composable
fun EasyPlanScreen(
    modifier: Modifier,
    model: EasyPlanViewModel?,
    score: Double? = null
) {
    // Remembered lambdas below are keyed on this controller, so they are rebuilt only if a
    // different controller is supplied.
    val navController = currentNavHostController()

    // Shared by the system back button and the top bar's back arrow: from the plan builder itself
    // it goes home, from any other EasyPlan page back one page.
    val navigationAction: () -> Unit = remember(navController) {
        {
            // The check reads the entry on top of the back stack at the time of the tap. With no
            // current entry the chain yields null, which is not true, so control falls to
            // popBackStack.
            if (navController.currentBackStackEntry?.destination?.hasRoute<EasyPlanRoute.EasyPlanBuyRoute>() == true) {
                navController.navigateToHome()
            } else {
                navController.popBackStack()
            }
        }
    }
    // Remembering the wrapper gives BackHandler the same callback instance on every recomposition.
    BackHandler(onBack = remember { { navigationAction() } })

    // Keyed on Unit, the effect runs once per entry into composition. A later change to score does
    // not run it again.
    LaunchedEffect(Unit) {
        // A null score, or a null model, skips the call and leaves the view model as it was.
        score?.let {
            model?.setEasyPlanWithScore(it)
        }
    }
    // The plan view model exposes no view-all flag, so the home icon stays hidden.
    val isViewAllView: State<Boolean>? = null

    // The union adds the system bars to the scaffold's default content insets, so the body is
    // padded clear of the status and navigation bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.easy_plan),
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BalanceSection()
                        // The home icon's click handler is remembered on navController, like the
                        // back action, so it is not recreated on each recomposition.
                        if (isViewAllView?.value == true) Icon(
                            painter = painterResource(R.drawable.ic_home),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(10.dp)
                                .size(20.dp)
                                .clickable(
                                    onClick = remember(navController) { { navController.navigateToHome() } }
                                ),
                            tint = colorResource(R.color.color_text_primary)
                        )
                    }
                },
                onNavigate = navigationAction
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.systemBars),
        content = ComposableSingletons.content
    )
}
