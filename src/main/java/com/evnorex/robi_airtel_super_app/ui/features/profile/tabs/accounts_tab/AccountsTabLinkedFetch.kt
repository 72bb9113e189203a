/*
 * Clears both account selection flags, then binds to the fetch consumer an action that reads and
 * clears the "add-account" saved-state flag and loads linked accounts, skipping loading when that
 * flag was true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.clearSavedStateValue
import com.evnorex.robi_airtel_super_app.ui.navigation.getSavedStateFlow
import kotlinx.coroutines.flow.first

suspend fun accountsTabLinkedFetch(
    viewModel: AccountViewModel,
    linkedAccountFetchConsumer: AutoUserActionConsumer<Any?>,
    navController: NavHostController,
) {
    viewModel.setLinkedAccountsSelected(false)
    viewModel.setParentAccountsSelected(false)

    linkedAccountFetchConsumer.bindAction {
        val addAccountHandle = navController.getSavedStateFlow(
            key = "add-account",
            initialValue = false,
        )

        // The flag is read before it is cleared so it affects only this fetch; a missing flow
        // counts as false.
        val shouldSkipLoading = addAccountHandle?.first() ?: false
        navController.clearSavedStateValue("add-account")

        viewModel.getLinkedAccounts(shouldSkipLoading == true)
    }
}
