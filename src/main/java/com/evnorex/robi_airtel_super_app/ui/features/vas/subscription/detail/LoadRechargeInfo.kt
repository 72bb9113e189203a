/*
 * Suspending helper that asks the view model for recharge info.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

suspend fun loadRechargeInfo(
    viewModel: VasSubscriptionDetailsViewModel,
) {
    viewModel.getRechargeInfo()
}
