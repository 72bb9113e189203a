/*
 * Composes the page that verifies an OTP to link a phone, for one back-stack entry. It reads the
 * phone number, the OTP response and the social login response from the entry's route and passes
 * them to the page unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.verify_otp_screen.VerifyOtpToLinkPhonePage
import com.evnorex.robi_airtel_super_app.ui.navigation.notifyLoginEvent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import androidx.compose.ui.Modifier

@Suppress("UNUSED")
internal object RootNavGraphComposable11 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        entry.toRoute<AuthRoute.VerifyOtpToLinkPhoneRoute>()
        // This runs on each composition of this destination, before the route's fields are read
        // and the page is built.
        notifyLoginEvent()
        val route = AuthRoute.VerifyOtpToLinkPhoneRoute.from(entry)
        VerifyOtpToLinkPhonePage(
            Modifier,
            phoneNumber = route.phoneNumber,
            otpResponse = route.otpResponse,
            socialLoginResponse = route.socialLoginResponse
        )
    }
}
