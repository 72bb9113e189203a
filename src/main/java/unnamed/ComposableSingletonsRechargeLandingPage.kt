/*
 * Provides three content lambdas that each show RechargeLandingPage with a differently built
 * RechargeLandingDataModel. The model comes from the typed route, from the raw "msisdn" and
 * "amount" arguments, or from defaults.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.ceilToInt
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

object ComposableSingletonsRechargeLandingPage {

    /**
     * The model shown comes from RechargeLandingRoute.from, not from the toRoute call above it.
     */
    val anim1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        backStackEntry.toRoute<RechargeRoute.RechargeLandingRoute>()
        val route = RechargeRoute.RechargeLandingRoute.from(backStackEntry)
        RechargeLandingPage(Modifier, model = route.landingModel)
    }

    /**
     * A null arguments bundle makes both values null. Bundle.getFloat returns 0f for a missing
     * "amount" key, so that case still passes 0f to ceilToInt instead of null.
     */
    val anim2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        RechargeLandingPage(
            Modifier,
            model = RechargeLandingDataModel(
                backStackEntry.arguments?.getString("msisdn"),
                backStackEntry.arguments?.getFloat("amount")?.ceilToInt(),
                rechargeType = Rechargetype.recharge
            )
        )
    }

    /**
     * The back stack entry is ignored, and the page always opens with a default model.
     */
    val anim3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        RechargeLandingPage(
            Modifier,
            model = RechargeLandingDataModel()
        )
    }
}
