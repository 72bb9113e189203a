/*
 * Holds two composable lambdas for the roaming bill email subscription success screen. The first
 * fills a top bar icon slot with a transparent 28 dp spacer. The second is a destination body that
 * rebuilds the screen from a back stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.success

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute

/**
 * Draws nothing visible: a transparent 28 dp spacer, with isAnimate handed on to ColoredSpacer
 * unchanged.
 */
val topBarIconContent: @Composable (isAnimate: Boolean) -> Unit =
    { isAnimate ->
        ColoredSpacer(28.dp, isAnimate, Color.Transparent)
    }

/**
 * The AnimatedContentScope receiver and NavBackStackEntry parameter let this serve as a Navigation
 * Compose destination body; the info string comes from
 * RoamingBillRoute.EmailSubscriptionSuccessRoute.from on the same entry.
 */
val `emailSubscriptionContent`:
        @Composable
        (AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit) =
    { backStackEntry ->
        val emailSubscriptionSuccessRoute = backStackEntry.toRoute<RoamingBillRoute.EmailSubscriptionSuccessRoute>()
        EmailSubscriptionSuccessForRoamingBillScreen(info = RoamingBillRoute.EmailSubscriptionSuccessRoute.from(backStackEntry).info)
    }
