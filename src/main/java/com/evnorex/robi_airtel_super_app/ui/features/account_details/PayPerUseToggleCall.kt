/*
 * Delays calling togglePpu with the captured flag until the returned suspend lambda runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

internal fun payPerUseToggleCall(viewModel: AccountDetailsViewModel, isEnabled: Boolean): suspend () -> Unit = {
    viewModel.togglePpu(isEnabled)
}
