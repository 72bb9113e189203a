package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp.OtpVerificationForEBillEmailSubscriptionScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

/**
 * The lambda is held in an object, so one instance serves every back stack entry of this route.
 */
internal object ComposableSingletonsOtpVerificationForEBillEmailSubscriptionScreenKt {
  val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { backStackEntry ->
    val args = backStackEntry.toRoute<EBillRoute.OtpVerificationForEmailSubscriptionRoute>()
    // Email and otpResponse come from this entry's route arguments, and no back-navigation
    // callback is passed.
    val route = EBillRoute.OtpVerificationForEmailSubscriptionRoute.from(backStackEntry)
    OtpVerificationForEBillEmailSubscriptionScreen(
      email = route.email,
      otpResponse = route.otpResponse,
      onNavigateBack = null,
    )
  }
}
