package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

// Fetches the recharge info through the retry controller.
internal suspend fun AmountRechargeViewModel.rechargeInfoRequest(type: String) {
    // rechargeInfoBlock catches repository failures itself instead of passing them here.
    retryController.request {
        rechargeInfoBlock(type)
    }
}
