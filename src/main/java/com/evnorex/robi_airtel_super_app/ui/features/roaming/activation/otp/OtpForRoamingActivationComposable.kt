package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.otp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

// Navigation destination content for the roaming activation OTP screen.
internal val otpForRoamingActivationContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    entry.toRoute<RoamingRoute.OtpForRoamingActivation>()
    val route = RoamingRoute.OtpForRoamingActivation.from(entry)
    OtpForRoamingActivationScreen(
        modifier = Modifier,
        email = route.email,
        minimumPayableAmount = route.minimumPayableAmount,
        payableUnit = route.payableUnit,
        sendOtpData = route.otpResponse,
    )
}
