package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

// Fetches the recharge info through the retry controller.
internal suspend fun AmountRechargeViewModel.rechargeInfoRequest(type: String) {
    // rechargeInfoBlock passes repository failures on to the retry controller.
    retryController.request {
        rechargeInfoBlock(type)
    }
}
