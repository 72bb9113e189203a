/*
 * Reacts to each change of the selected filter in two steps. First it scrolls the filter row to
 * that filter's tab. Then it narrows the data to items tagged with the filter's key and hands the
 * selection and the result to onFilter. A new selection restarts the effect and cancels any scroll
 * still in progress.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.Filterable
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

import java.util.concurrent.CancellationException

// Scrolls the row to the selected filter and reports it with the data that matches it
@Composable
internal fun FilterSelectionEffect(
    filters: ImmutableList<NonSubTabTypes.Filter>?,
    data: ImmutableList<Filterable>?,
    selectedFilterState: State<NonSubTabTypes.Filter?>,
    onFilter: (NonSubTabTypes.Filter?, List<Filterable>?) -> Unit,
    rowState: LazyListState,
) {
    // The effect is keyed only on the selection, so a change to filters or data alone does not
    // rerun it.
    LaunchedEffect(
        selectedFilterState.value
    ) {
        try {
            if (selectedFilterState.value != null && filters != null) {
                val idx =
                    filters.value?.indexOfFirst { it.key == selectedFilterState.value?.key } ?: -1
                if (idx >= 0) {
                    rowState.scrollToItem(idx)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a restarted effect stops. Other scroll errors are
            // only logged, and filtering still runs.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }

        val selected = selectedFilterState.value
        val key = selected?.key
        // The key "*" means all items, so the data passes through unchanged. For example, if item1
        // has key A and item2 has key B, selecting A yields [item1]; with no selection, the result
        // is null.
        val managedData = if (key?.equals("*") == true) {
            data?.value
        } else {
            if (selected != null) {
                data?.value?.let {
                    val curatedList = mutableListOf<Filterable>()
                    for (i in it) {
                        // An item with null filters is never included.
                        if (i.filters?.any { f -> f.key == key } == true) curatedList.add(i)
                    }

                    curatedList
                }
            } else null
        }

        onFilter(
            selectedFilterState.value,
            managedData
        )
    }
}
