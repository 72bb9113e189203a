/*
 * Gives each consumer the view model call it should run: one fetches balance history, the other
 * fetches the active cutter rate.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

internal fun initialDataLoad(
    fetchDataConsumer: AutoUserActionConsumer<Any?>,
    activeCutterRateConsumer: AutoUserActionConsumer<Any?>,
    viewModel: AccountDetailsViewModel
) {
    fetchDataConsumer.bindAction {
        viewModel.getBalanceHistory()
    }
    activeCutterRateConsumer.bindAction {
        viewModel.getActiveCutterRate()
    }
}
