package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Suspends until the IO job ends. The job belongs to viewModelScope, not the caller, so cancelling
 * the caller does not cancel it.
 */
internal suspend fun AmountRechargeViewModel.fillOfferToBreakdown(
    id: Int,
    currentMap: Map<Int, Breakdown>,
    isMsisdnChange: Boolean
) {
    // Run the breakdown work on the IO dispatcher and wait for it to finish
    viewModelScope.launch(Dispatchers.IO) {
        fillOfferToBreakdownRequest(currentMap, id, isMsisdnChange)
    }.join()
    // Clear the validating flag for this id once the breakdown work is done
    _validatingBreakdown.value = id to false
}
