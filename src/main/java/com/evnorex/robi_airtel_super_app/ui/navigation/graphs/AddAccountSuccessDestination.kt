/*
 * Navigation destination for the add-account success step. It reads the route data from the back
 * stack entry and shows AddAccountSuccessScreen inside StatusBarPaddingWrapper, passing it the
 * mobile value from that route.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.StatusBarPaddingWrapper
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountSuccessScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

@Composable
fun AddAccountSuccessDestination(
    `this`: AnimatedContentScope,
    it: NavBackStackEntry
) {
    val route = it.toRoute<SettingsRoute.AddAccountSuccessRoute>()
    // The mobile number shown on the success screen comes from AddAccountSuccessRoute.from applied
    // to this same back stack entry.
    val mobile = SettingsRoute.AddAccountSuccessRoute.from(it).mobile
    StatusBarPaddingWrapper(Modifier) {
        AddAccountSuccessScreen(
            modifier = Modifier,
            mobile = mobile
        )
    }
}
