/*
 * Fetches linked accounts for the user ids of the active parent accounts, passing an empty list
 * when those are null, then binds the refresh block and returns the fetch response as is.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

internal suspend fun AccountViewModel.linkedAccountFetch(
    linkedAccountFetchConsumer: AutoUserActionConsumer<Unit>
): ApiResponse<Any> {
    val activeIds = activeParentAccounts?.map { it.userId } ?: listOf<Int>()
    val res =
        linkedAccountRepository.fetchLinkedAccounts(activeIds = activeIds)
    // Bound only after the fetch returns, whatever its result.
    linkedAccountFetchConsumer.securedBindAction(
        linkedAccountRefreshBlock(this)
    )
    return res
}
