/*
 * Supplies the body of a navigation destination that turns a back stack entry into the OTP
 * verification screen for the e-bill email subscription. The lambda reads route data from the
 * entry and passes it straight to the screen, keeping no state of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp.OtpVerificationForEBillEmailSubscriptionScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

internal object ComposableSingletonsOtpVerificationForEBillEmailSubscriptionScreenKt {
  val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { backStackEntry ->
    val args = backStackEntry.toRoute<EBillRoute.OtpVerificationForEmailSubscriptionRoute>()
    // The address the OTP went to and the OTP response come from this entry's route arguments.
    val route = EBillRoute.OtpVerificationForEmailSubscriptionRoute.from(backStackEntry)
    // The route's email goes into the screen's phoneNumber argument.
    OtpVerificationForEBillEmailSubscriptionScreen(
      phoneNumber = route.email,
      sendOtpResponse = route.otpResponse,
    )
  }
}
