/*
 * Holds the composable lambdas for the gift OTP destination. One draws the top bar with the
 * localized verify title over the brand background. The other builds GiftOtpScreen from the
 * navigation back-stack entry, passing the gift target, the provisioning request and the send-OTP
 * response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute

val topBarContent: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.label_easy_plan_verify),
        backgroundPainter = TopAppBars.backgroundPainter(),
    )
}

/**
 * Runs as the content of an animated navigation destination. Each of the three screen arguments is
 * read through its own from(it) call on the same entry.
 */
val giftOtpRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    // The decoded route is not used; the screen arguments are read through from()
    val args: EasyPlanRoute.GiftOtpRoute = it.toRoute()

    GiftOtpScreen(
        giftTo = EasyPlanRoute.GiftOtpRoute.from(it).giftTo,
        request = EasyPlanRoute.GiftOtpRoute.from(it).provisioningRequest,
        response = EasyPlanRoute.GiftOtpRoute.from(it).sendOtpResponse,
    )
}
