/*
 * Keeps a filter row and its list in step with the selected filter. It scrolls the row to that
 * filter, then narrows the data to the items that match it. It writes both the selection and the
 * filtered list to the given states.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.Filterable
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList

import java.util.concurrent.CancellationException

internal suspend fun autoFilterFilterMenu(
    filters: ImmutableList<NonSubTabTypes.Filter>?,
    selected: State<NonSubTabTypes.Filter?>,
    rowState: LazyListState,
    data: ImmutableList<Filterable>?,
    selectedFilter: MutableState<NonSubTabTypes.Filter?>,
    showingList: MutableState<ImmutableList<Filterable>?>
) {
    try {
        // Scrolls only when a filter is selected and the filter list is present. A key that is not
        // found gives -1, so the row does not move.
        if (selected.value != null && filters?.value != null) {
            val index = filters.value.indexOfFirst {
                it.key == selected.value?.key
            }

            if (index != -1) {
                rowState.scrollToItem(index)
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown; any other scroll error is logged, and the filtering below
        // still runs.
        if (e is CancellationException) throw e
        Logger.t("SAFELY_HANDLED").d(e)
    }

    // Key "*" keeps all data, and any other key keeps only items whose filters include it, so
    // items with null filters drop out. With no selection the result is null.
    val temp: List<Filterable>? = selected.value?.let { filter ->
        if (filter.key == "*") {
            data?.value
        } else {
            data?.value?.filter { e ->
                e.filters?.any { it.key == filter.key } == true
            }
        }
    }
    selectedFilter.value = selected.value
    showingList.value = temp?.toImmutableList()
}
