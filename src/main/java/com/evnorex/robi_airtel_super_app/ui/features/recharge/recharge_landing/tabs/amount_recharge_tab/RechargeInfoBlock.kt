/*
 * Fetches billing for a number type with forced refresh, stores any bill found, and keeps a
 * submitting flag raised meanwhile.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

internal suspend fun AmountRechargeViewModel.rechargeInfoBlock(type: String) {
    isSubmittingState.e(true)
    // runCatching holds any failure so the flag is cleared before it is rethrown.
    val result = runCatching {
        billingRepository.getBillingForNumber(type, forceRefresh = true).let { bill ->

            if (bill != null) {
                // A null bill leaves the earlier state unchanged.
                rechargeInfoState.e(bill)
            }
        }
    }
    isSubmittingState.e(false)
    // Rethrows the held failure, if any, to the caller.
    result.getOrThrow()
}
