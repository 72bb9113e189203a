/*
 * Handles the completion destination whose data arrives as a single string argument named
 * rawJsonString rather than as typed route fields. The string is parsed with
 * AutoPayCompleteRoute.fromStringRoute. A parsed route is rendered by AutoPayCompleteContent. When
 * parsing yields null, the destination shows an error toast and pops back to the graph's start
 * destination.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast

internal object AutoPayNavGraphComposable8 {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val routeData: String? = backStackEntry.arguments?.getString("rawJsonString")
        val data: String = routeData.orEmpty()
        val completeRouteData: AutoPayRoute.AutoPayCompleteRoute? = AutoPayRoute.AutoPayCompleteRoute.fromStringRoute(data)
        val context: Context = LocalContext.current
        val navController: NavHostController = rootNavHostController()
        when {
            completeRouteData == null -> {
                showToast(context, stringResource(R.string.something_went_wrong_please_try_again))
                // LaunchedEffect keyed on Unit runs the pop once when this branch enters
                // composition, not again on later recompositions, and keeps the navigation call
                // out of the composable body.
                LaunchedEffect(Unit) {
                    navController.popBackStack(navController.graph.startDestinationId, false)
                }
            }
            else -> {
                // An invoiceId that is empty or only whitespace, such as "" or "  ", is passed on
                // as null. Any other value is passed unchanged.
                AutoPayCompleteContent(
                    successRoute = completeRouteData,
                    invoiceId = completeRouteData.invoiceId.ifBlank { null }
                )
            }
        }
    }
}
