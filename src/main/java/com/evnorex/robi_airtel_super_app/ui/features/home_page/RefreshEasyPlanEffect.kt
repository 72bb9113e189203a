/*
 * Starts the easy plan sequence on the view model, passing true, once on first composition. A null
 * view model makes this a no-op.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import java.util.concurrent.CancellationException

@Composable
private fun refreshEasyPlanEffect(easyPlanViewModel: EasyPlanViewModel?) {
    LaunchedEffect(Unit) {
        // Failures are logged and swallowed; cancellation still propagates.
        try {
            easyPlanViewModel?.startEasyPlanSequence(true)
        } catch (e: Exception) {
            // Cancellation is rethrown so leaving composition still cancels the effect, and only
            // other failures are logged.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }
}
