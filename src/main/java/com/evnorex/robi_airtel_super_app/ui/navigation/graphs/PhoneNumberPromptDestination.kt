/*
 * Destination for the phone number prompt in the add-account flow. No route values are passed on,
 * so PhoneNumberPromptScreen is shown inside StatusBarPaddingWrapper with only a default Modifier.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.StatusBarPaddingWrapper
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.PhoneNumberPromptScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

@Composable
fun PhoneNumberPromptDestination(
    `this`: AnimatedContentScope,
    it: NavBackStackEntry
) {
    val route = it.toRoute<SettingsRoute.PhoneNumberPromptRoute>()
    // This uses the same wrapper as the add-account success destination, so both screens in this
    // flow get the same outer layout.
    StatusBarPaddingWrapper(Modifier) {
        PhoneNumberPromptScreen(Modifier)
    }
}
