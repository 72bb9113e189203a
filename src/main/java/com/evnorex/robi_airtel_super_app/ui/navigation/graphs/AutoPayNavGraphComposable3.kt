/*
 * Opens the auto pay configure screen for a fresh setup. It reads nothing from the back-stack
 * entry, passes no existing AutoPayItem and sets isMonthlyRecharge to false, while the with-data
 * destination passes true.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingScreen

internal object AutoPayNavGraphComposable3 {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AutoPayConfigureLandingScreen(
            modifier = Modifier.fillMaxSize(),
            autoPayItem = null,
            isMonthlyRecharge = false
        )
    }
}
