/*
 * Rewrites a map of breakdowns so that any entry explicitly marked as not in error loses its error
 * message. It is a suspend function object that takes the breakdown map and a profile response and
 * returns a map with the same Int keys.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse

class BreakdownMapTransform(
    private val viewModel: AmountRechargeViewModel
) : suspend (
        Map<Int, Breakdown>, ProfileResponse,
) -> Map<Int, Breakdown> {
    override suspend fun invoke(
        breakdowns: Map<Int, Breakdown>, response: ProfileResponse
    ): Map<Int, Breakdown> {
        // mapValues builds a new map with the same keys. An entry whose hasError is null or true
        // comes back as the same value, while hasError = false with errorMessage = "Offer" becomes
        // errorMessage = null.
        return breakdowns.mapValues { entry ->
            viewModel.deferredHelper.value.run {
                // Breakdowns without an error carry no message.
                entry.value.hasError?.let { hasError ->
                    if (!hasError) {
                        return@run entry.value.copy(errorMessage = null)
                    }
                }
                entry.value
            }
        }
    }
}
