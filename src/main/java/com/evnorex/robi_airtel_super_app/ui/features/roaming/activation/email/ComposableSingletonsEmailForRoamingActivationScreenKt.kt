/*
 * Holds reusable composable lambdas for the roaming email activation screen. One is a top bar
 * whose navigation icon slot is filled by a divider lambda. The other is a navigation destination
 * that rebuilds its route from the back stack entry and shows the screen with the route's minimum
 * payable amount and payable unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

internal object ComposableSingletonsEmailForRoamingActivationScreenKt {
	/**
	 * Forwards its Boolean argument unchanged to TopAppBarDivider, together with 24.dp.
	 */
	@JvmField
	val topAppBarActions: @Composable (Boolean) -> Unit = {
		TopAppBarDivider(24.dp, it)
	}

	/**
	 * The title comes from string resources, and the divider lambda fills the navigation icon
	 * slot.
	 */
	@JvmField
	val topAppBar: @Composable () -> Unit = {
		TopAppBar(
			title = stringResource(R.string.roaming_alert_for_black_listed_numbers_title),
			backgroundPainter = TopAppBars.backgroundPainter(),
			navigationIcon = topAppBarActions,
		)
	}

	/**
	 * The AnimatedContentScope receiver is not used; only the back stack entry feeds the screen.
	 */
	@JvmField
	val emailForRoamingActivationDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
		// Decodes the route arguments from the back stack entry; the result itself is not used.
		backStackEntry.toRoute<RoamingRoute.EmailForRoamingActivationRoute>()
		val route: RoamingRoute.EmailForRoamingActivationRoute = RoamingRoute.EmailForRoamingActivationRoute.from(backStackEntry)
		EmailForRoamingActivationScreen(minimumPayableAmount = route.minimumPayableAmount, payableUnit = route.payableUnit)
	}
}
