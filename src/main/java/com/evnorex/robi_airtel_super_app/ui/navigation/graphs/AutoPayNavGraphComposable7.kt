/*
 * Decodes AutoPayCompleteRoute from the back-stack entry and hands it to AutoPayCompleteContent
 * without an invoiceId, unlike the string-based completion destination.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

internal object AutoPayNavGraphComposable7 {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AutoPayCompleteContent(
            successRoute = AutoPayRoute.AutoPayCompleteRoute.from(it)
        )
    }
}
