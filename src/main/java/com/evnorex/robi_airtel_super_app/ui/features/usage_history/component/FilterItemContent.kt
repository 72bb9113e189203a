/*
 * Draws one filter tab inside a lazy row. Clicking it writes that filter into shared selection
 * state, and every tab reading that state recomputes its highlight from it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.brand_ui.components.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight

// Renders one filter tab; clicking it makes that filter the selected one
@Composable
internal fun LazyItemScope.FilterItemContent(
    filter: NonSubTabTypes.Filter,
    selectedFilterState: MutableState<NonSubTabTypes.Filter?>,
) {
    // A tab is highlighted when its filter equals the selected one using ==, and a null name shows
    // as empty text. The click handler casts the reported value to Filter, so any other type would
    // throw a ClassCastException.
    TabItem(
        Modifier,
        filter.name ?: "",
        filter == selectedFilterState.value,
        filter,
        null,
        textStyle = MaterialTheme.typography.textSmLight,
        onTabSelected = { clicked -> selectedFilterState.value = clicked as NonSubTabTypes.Filter },
    )
}
