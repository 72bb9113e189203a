/*
 * Runs the new-SIM-offer callback once, on first composition, and does nothing when the callback
 * is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.orhanobut.logger.Logger
import java.util.concurrent.CancellationException

@Composable
private fun initializeNewSimOfferEffect(initializeNewSimOfferIfNeeded: BrandRefreshCallback?) {
    LaunchedEffect(Unit) {
        // Failures are logged and swallowed; cancellation still propagates.
        try {
            initializeNewSimOfferIfNeeded?.invoke()
        } catch (e: Exception) {
            // Cancellation is rethrown so the effect still stops when it leaves composition.
            // Otherwise the generic catch would swallow it.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }
}
