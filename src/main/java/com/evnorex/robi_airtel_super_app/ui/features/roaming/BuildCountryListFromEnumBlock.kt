/*
 * Calls buildCountryListFromEnumBlock only while _roamingStatusSource holds null, logging any
 * failure instead of passing it to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.orhanobut.logger.Logger
import java.util.concurrent.CancellationException

suspend fun RoamingViewModel.loadCountriesIfAbsent() {
    if (_roamingStatusSource.value != null) return
    try {
        buildCountryListFromEnumBlock()
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops.
        if (e is CancellationException) throw e
        Logger.t("SAFELY_HANDLED").d(e)
    }
}
