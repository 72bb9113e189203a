/*
 * Sets one account's checked flag by replacing the parent or linked account list in the view model
 * with an updated copy.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel

class AccountStateUpdater(val viewModel: AccountViewModel, val contextCode: Int) :
    (AccountInfoUiModel, Boolean) -> Unit {
    /**
     * Each branch assigns a new list instead of editing in place, and a null list stays null.
     */
    override fun invoke(account: AccountInfoUiModel, isChecked: Boolean) {
        // 0 updates the parent account list, any other code the linked account list
        when (contextCode) {
            // Parent entries match on full equality, so only entries equal to the given account in
            // every field change. Linked entries match by msisdn, so every entry that shares it is
            // updated.
            0 -> viewModel.parentAccountsState.value =
                viewModel.parentAccountsState.value?.map { acc ->
                    if (acc == account) acc.copy(isChecked = isChecked) else acc
                }?.toMutableList()

            else -> viewModel.linkedAccountsState.value =
                viewModel.linkedAccountsState.value?.map { acc ->
                    if (acc.msisdn == account.msisdn) acc.copy(isChecked = isChecked) else acc
                }?.toMutableList()
        }
    }
}
