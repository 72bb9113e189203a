/*
 * Opens the usage-history screen on the recharge tab; the back-stack entry's arguments are
 * ignored, and no secondary label is passed.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.UsageHistoryScreen

object UsageHistoryGraphLambda3  {
    val instance: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { _ ->
          
        UsageHistoryScreen(Modifier, primaryLabel = "recharge", )
}

}
