/*
 * Destination for the add-account OTP step. It reads OtpForAddAccountRoute from the back stack
 * entry and splits its otpResponse into the msisdn and response arguments that OtpScreen takes.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.OtpScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

@Composable
fun OtpForAddAccountDestination(
    `this`: AnimatedContentScope,
    it: NavBackStackEntry
) {
    val route = it.toRoute<SettingsRoute.OtpForAddAccountRoute>()
    // One otpResponse object carries both the msisdn and the response, so any change to its shape
    // affects both OtpScreen arguments.
    val otpResponse = SettingsRoute.OtpForAddAccountRoute.from(it).otpResponse
    OtpScreen(
        modifier = Modifier,
        msisdn = otpResponse.msisdn,
        response = otpResponse.response
    )
}
