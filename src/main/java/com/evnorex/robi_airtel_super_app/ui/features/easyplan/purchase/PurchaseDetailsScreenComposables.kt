/*
 * Holds the composable pieces of the purchase details flow: a top app bar, a hint-coloured section
 * title, and two navigation destination bodies. The landing destination shows
 * PurchaseDetailsScreen with no offer. The offer destination first resolves an EasyPlanViewModel
 * scoped to the hosting activity. It then routes back presses to the root navigation controller
 * and passes the offer carried by its route to the same screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

object PurchaseDetailsScreenComposables {

    /**
     * The 11.dp bottom padding separates the bar from the content below it, and the title comes
     * from string resources.
     */
    val topAppBarLambda: @Composable () -> Unit = {

        com.evnorex.robi_airtel_super_app.ui.components.TopAppBar(
            title = stringResource(id = R.string.purchase_details),
            backgroundPainter = TopAppBars.backgroundPainter(),
            modifier = Modifier.padding(bottom = 11.dp)
        )

    }
    /**
     * The ColumnScope receiver means this lambda can only be called inside a Column.
     */
    val titleTextLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.offer_purchase_details_tags_title),
            color = hintColor(),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val landingScreenLambda : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { backStackEntry ->

        val parentRoute = backStackEntry.toRoute<EasyPlanRoute.PurchaseDetailsLandingRoute>()

        // Called with its default arguments, so the screen renders without an offer.
        PurchaseDetailsScreen()

    }

    val offerScreenLambda : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { backStackEntry ->

        val navController =  rootNavHostController()


        // Resolves to null in preview mode or when the found activity is not a ComponentActivity.
        // Otherwise it resolves to the instance held in that activity's ViewModelStore.
        val easyPlanViewModel: EasyPlanViewModel? = when {
            LocalInspectionMode.current -> null
            else -> {
                val activity = findActivity()

                if (activity is ComponentActivity) {
                    val owner = activity
                    // Uses the activity's default creation extras when it supplies a default
                    // factory, and CreationExtras.Empty otherwise.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }


                    // Create the VM from the activity's store so it is shared with the activity scope
                    viewModel<EasyPlanViewModel>(
                        viewModelStoreOwner = owner,
                        extras = extras
                    )

                } else {
                    // No activity, or the activity is not a ComponentActivity
                    null
                }

            }
        }


        // Back presses pop the root controller's back stack rather than using the default back
        // dispatch.
        BackHandler { navController.popBackStack() }

        // The offer is read from the route object built from this back stack entry.
        val parentRoute = EasyPlanRoute.PurchaseDetailsLandingWithOfferRoute.from(backStackEntry)


        PurchaseDetailsScreen(
            offer =  parentRoute.offer
        )

    }


}
