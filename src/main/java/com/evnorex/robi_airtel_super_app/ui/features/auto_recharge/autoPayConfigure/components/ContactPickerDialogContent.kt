/*
 * When invoked, fills a lazy list with three items in a fixed order: picker entries built from the
 * paged contacts and query, then a shared contact item, then actions. The stored profile and
 * onSelect go to the first and last items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem

@Suppress("unused")
private class ContactPickerDialogContent(
    private val profile: ProfileResponse,
    private val onSelect: (String) -> Unit,
) : (
    LazyListScope,
    MutableState<Boolean>,
    String,
    LazyPagingItems<RecentRechargeItem>
) -> Unit {
    override fun invoke(
        scope: LazyListScope,
        dismiss: MutableState<Boolean>,
        query: String,
        contacts: LazyPagingItems<RecentRechargeItem>
    ) {
        scope.item {
            contactPickerItems(contacts, query, profile, dismiss, onSelect)
        }
        // This middle item takes a stored content value as is, so it receives none of the query,
        // contacts or dismiss state.
        scope.item(content = contactItemComposable)

        scope.item {
            contactPickerActions(profile, onSelect)
        }
    }
}
