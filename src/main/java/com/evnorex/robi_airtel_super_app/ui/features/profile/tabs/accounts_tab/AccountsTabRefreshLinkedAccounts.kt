/*
 * Refreshes linked accounts by delegating straight to the view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

suspend fun accountsTabRefreshLinkedAccounts(viewModel: AccountViewModel) {
    viewModel.refreshLinkedAccounts()
}
