package com.evnorex.robi_airtel_super_app.ui.features.ebill.otp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

// Destination content for the e-mail activation OTP route.
val emailActivationOtpDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        backStackEntry.toRoute<EBillRoute.EmailActivationOtpRoute>()
        val route = EBillRoute.EmailActivationOtpRoute.from(backStackEntry)
        OtpForEmailActivationScreen(Modifier, route.isRoaming, route.email, route.otpResponse)
    }
