/*
 * Deletes the account through the repository with the active linked account IDs, toasts any
 * response message, binds a linked-account refresh to the fetch consumer and returns the response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import android.content.Context
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.delete.AccountDeleteResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast

suspend fun accountsTabDeleteAccount(
    viewModel: AccountViewModel,
    linkedAccountFetchConsumer: AutoUserActionConsumer<Any?>,
    context: Context,
): AccountDeleteResponse? {
    val linkedAccountIds = viewModel.getActiveLinkedAccounts()?.map { it.userId } ?: emptyList()
    // A null linked list becomes empty, and null user IDs are dropped before conversion to
    // strings.
    val result = viewModel.accountRepository.deleteAccount(linkedAccountIds.mapNotNull { it?.toString() })
    result?.let { showToast(context, it.message.orEmpty()) }
    linkedAccountFetchConsumer.bindAction { viewModel.refreshLinkedAccounts() }
    return result
}
