/*
 * Composes the account details screen with topBarHeight fixed at 1 and reads nothing from the
 * back-stack entry. The route-driven variant makes the same call when its tabIndex is 1.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsScreen

internal object RootNavGraphComposable4 {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AccountDetailsScreen(
            topBarHeight = 1
        )
    }
}
