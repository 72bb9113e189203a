/*
 * Parses a tab response's tab string into a UsageHistoryTab with Gson, returning null when parsing
 * throws.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import java.util.concurrent.CancellationException

fun TabResponse.toUsageHistoryTab() = try {
    Gson().fromJson(this.tab ?: "", UsageHistoryTab::class.java)
} catch (e: Exception) {
    // Cancellation is rethrown rather than logged and turned into null.
    if (e is CancellationException) throw e
    Logger.t("SAFELY_HANDLED").d(e)
    null
}
