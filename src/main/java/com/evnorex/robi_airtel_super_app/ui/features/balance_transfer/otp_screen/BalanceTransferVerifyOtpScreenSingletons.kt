/*
 * Navigation destination content for the balance transfer OTP step, held as a single top-level
 * lambda rather than rebuilt per call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute

internal val verifyOtpScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = BalanceTransferRoute.VerifyOtpRoute.from(entry).otpResponse
    BalanceTransferVerifyOtpScreen(
        modifier = Modifier,
        sendOtpData = route
    )
}
