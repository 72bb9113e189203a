/*
 * Returns a lazy-list content block for a contact picker. Given the text state, query and paged
 * items, it emits four items in order: the paged contacts, a divider, a footer built from the
 * profile, and a dismiss control.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse

/**
 * Dialog Implementation
 */
private fun ContactPickerDialogLambda(
    profileData: ProfileResponse,
    onSelect: (Any) -> Unit,
    onDismiss: (Any) -> Unit
): LazyListScope.(MutableState<String>, String, LazyPagingItems<Any>) -> Unit {
    return { state, query, pagingItems ->
        item {
            // All paged contacts sit inside one item, so the outer list counts them as a single
            // entry.
            ContactPickerItems(
                pagingItems = pagingItems,
                query = query,
                profileData = profileData,
                state = state,
                onSelect = onSelect
            )
        }

        item {
            ContactPickerDivider()
        }

        item {
            ContactPickerFooter(profileData, onSelect)
        }

        item {
            ContactPickerDismiss(onDismiss)
        }
    }
}
