/*
 * Fills a LazyListScope with the optional caller-supplied content, then a filter title, then one
 * row per loaded contact, and each row shares the selection and expanded MutableStates.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.model.Contact
import kotlinx.coroutines.CoroutineScope

class ContactListContent(
    private val contentBuilder: ContactSelectScreenContent?,
    private val selectionState: MutableState<Set<Contact>>,
    private val items: LazyPagingItems<Contact>,
    private val queryState: MutableState<String>,
    private val isMultiSelect: Boolean,
    private val scope: CoroutineScope,
    private val onClick: suspend (Contact) -> Unit,
    private val expandedState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(options: LazyListScope) {
        // Nothing is emitted when no builder is given; the builder gets the current query text,
        // not the query state.
        contentBuilder?.invoke(options, selectionState, queryState.value, items)
        // stringResource is composable, so it is read inside the item lambda rather than in
        // invoke.
        options.item {
            ContactSectionTitle(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.hint_filter_contacts)
            )
        }
        // Keys are list positions, so each one is unique within itemCount.
        options.items(count = items.itemCount, key = { it }) {
            // Each row receives its index, not the contact, along with the paging items.
            contactItem(
                items,
                selectionState,
                isMultiSelect,
                scope,
                onClick,
                expandedState,
                it
            )
        }
    }
}
