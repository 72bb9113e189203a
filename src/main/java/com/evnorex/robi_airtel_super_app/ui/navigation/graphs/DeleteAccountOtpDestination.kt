/*
 * Destination for the delete-account OTP step. It resolves DeleteAccountOtpRoute from the back
 * stack entry and hands that route's otpResponse to DeleteAccountOtpPage as its send-OTP data.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_otp_page.DeleteAccountOtpPage
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

@Composable
fun DeleteAccountOtpDestination(
    `this`: AnimatedContentScope,
    it: NavBackStackEntry
) {
    val route = it.toRoute<SettingsRoute.DeleteAccountOtpRoute>()
    // This page is rendered directly, without the StatusBarPaddingWrapper that the add-account
    // destinations use.
    DeleteAccountOtpPage(
        modifier = Modifier,
        sendOtpData = SettingsRoute.DeleteAccountOtpRoute.from(it).otpResponse
    )
}
