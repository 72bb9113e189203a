/*
 * Defines a navigation destination body that reads the OTP route's arguments from the back-stack
 * entry and hands them to the email subscription OTP screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.otp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.OtpVerificationForEmailSubscriptionRoute

/**
 * Its type matches the content lambda that Compose navigation destinations take, so it can be
 * registered directly.
 */
val otpVerificationForRoamingBillEmailSubscriptionContent:
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        // Decodes the entry's arguments into the route; the values themselves are read via from()
        entry.toRoute<OtpVerificationForEmailSubscriptionRoute>()

        val arguments = OtpVerificationForEmailSubscriptionRoute.from(entry)
        val isRoaming = arguments.isRoaming
        val email = arguments.email
        val response = arguments.otpResponse

        OtpVerificationForRoamingBillEmailSubscriptionScreen(
            flag = isRoaming,
            email = email,
            sendOtpData = response
        )
    }
