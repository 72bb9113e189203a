/*
 * Holds the Compose lambdas for the billing address update flow as shared singleton fields. The
 * destination lambda gets the route's navArgs from the back stack entry through
 * EBillRoute.BillingAddressUpdateRoute.from and passes them to BillingAddressUpdateScreen. topBar
 * builds a TopAppBar with a localized title and the brand background painter, and reuses
 * topBarNavIcon as its navigation icon.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

object ComposableSingletonsBillingAddressUpdateScreen {
    /**
     * navArgs is forced non-null with !!, so a back stack entry without them throws
     * NullPointerException before the screen is composed.
     */
    @JvmField
    val billingAddressUpdateDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
            val navArgs = EBillRoute.BillingAddressUpdateRoute.from(entry).navArgs!!
            BillingAddressUpdateScreen(navArgs = navArgs)
    }

    /**
     * Calls TopAppBarDivider with 24.dp, the caller's showNavIcon flag and a transparent colour;
     * topBar passes this lambda in as its navigationIcon.
     */
    @JvmField
    val topBarNavIcon: @Composable (Boolean) -> Unit = { showNavIcon ->
            TopAppBarDivider(24.dp, showNavIcon, Color.Transparent)
    }

    /**
     * composableLambdaInstance takes a fixed key, a tracked flag (false here) and the composable
     * body.
     */
    @JvmField
    val topBar = composableLambdaInstance(
        -905788878,
        false,
        @Composable fun() {
            TopAppBar(
                title = stringResource(R.string.enter_your_katha_address_in_english),
                backgroundPainter = TopAppBars.backgroundPainter(),
                navigationIcon = topBarNavIcon
            )
        }
    )
}
