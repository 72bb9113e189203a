package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.otp_verification_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BkashOnboardingRoute

// Destination content for the OTP verification route; reads its arguments from the back stack entry
val verifyOtpScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    BkashOnboardingOtpVerificationScreen(
        modifier = Modifier,
        otpResponse = BkashOnboardingRoute.VerifyOtpRoute.from(backStackEntry).otpResponse,
        publicKey = BkashOnboardingRoute.VerifyOtpRoute.from(backStackEntry).publicKey)
}
