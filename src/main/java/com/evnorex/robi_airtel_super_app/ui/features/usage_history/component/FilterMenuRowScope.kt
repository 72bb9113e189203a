package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * Row content for the usage filter tabs.
 * - Shows three placeholder items while [filters] is null.
 * - Otherwise shows one tab per filter.
 */
internal fun LazyListScope.filterMenuItems(
    filters: ImmutableList<NonSubTabTypes.Filter>?,
    selectedFilterState: MutableState<NonSubTabTypes.Filter?>,
) {
    if (filters == null) {
        // While filters is null, three blank 64x32 dp boxes keep the row's height and some width,
        // so the row keeps its size until real tabs replace them.
        items(3) {
            Box(Modifier.size(width = 64.dp, height = 32.dp))
        }
    } else {
        items(filters.value) { filter ->
            FilterItemContent(filter, selectedFilterState)
        }
    }
}
