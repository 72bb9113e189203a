/*
 * Pushes true into the view model's loading flag from a suspending call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

suspend fun AccountDetailsViewModel.hideShimmers() {
    _loadingFlag.emit(true)
}
