/*
 * Wraps one breakdown API call for an id in a refreshing flag and sends its loading, error and
 * success outcomes to the breakdown handlers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall

internal suspend fun AmountRechargeViewModel.fillOfferToBreakdownRequest(
    currentMap: Map<Int, Breakdown>,
    id: Int,
    isMsisdnChange: Boolean
) {
    isRefreshingState.e(true)
    // Each callback gets the same map and id, and only the success path also receives
    // isMsisdnChange.
    handleApiCall(
        onLoading = { breakdownRequest(currentMap, id, this) },
        onError = { breakdownFailure(currentMap, id, this, it) },
        onSuccess = { breakdownSuccess(currentMap, id, this, it, isMsisdnChange) }
    )
    // This reset runs only when handleApiCall returns normally, since no finally block surrounds
    // the call.
    isRefreshingState.e(false)
}
