/*
 * Holds a navigation destination body that rebuilds the billing-address OTP route arguments from
 * the back stack entry and passes the phone number, update payload and sent-OTP response to the
 * verification screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.otp

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

object ComposableSingletons {
    object OtpVerificationForBillingAddressScreenKt {
        /**
         * Typed with an AnimatedContentScope receiver and a NavBackStackEntry parameter, the shape
         * that navigation-compose expects for a destination's content lambda.
         */
        val otpScreenLambda: (@Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit)) =
            { navBackStackEntry ->
                val arg = navBackStackEntry.toRoute<EBillRoute.OtpVerificationForBillingAddressRoute>()
                val routeArgs = EBillRoute.OtpVerificationForBillingAddressRoute.from(backStackEntry = navBackStackEntry)
                OtpVerificationForBillingAddressScreen(
                    phoneNumber = routeArgs.msisdn,
                    billingAddressUpdatePayload = routeArgs.billingAddressUpdatePayload,
                    sendOtpResponse = routeArgs.otpResponse,
                )
            }
    }
}
