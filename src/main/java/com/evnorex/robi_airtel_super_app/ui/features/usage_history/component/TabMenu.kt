/*
 * Shows the items of a TabMenuUiModel as a horizontal scrolling strip, marks the item equal to
 * response as selected and reports taps through onClick. Selection lives with the caller: a tap
 * changes nothing here, so the highlight and the auto-scroll move only once a new response is
 * passed in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.components.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.TabMenuUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

@Composable
fun TabMenu(
    model: TabMenuUiModel?,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 14.dp),
    response: TabResponse? = null,
    onClick: (tab: TabResponse) -> Unit
) {
    val listState = rememberLazyListState()

    // Keyed on response and model, so the strip scrolls again each time the selected tab or the
    // tab model changes. Nothing happens while response or model is null.
    LaunchedEffect(response, model) {
        if (response != null && model != null) {
            // Looks up by the tab key rather than the whole object, so the strip still finds the
            // position when response is a different instance; it scrolls nowhere if no item has
            // that tab.
            model.items?.let { items ->
                val index: Int = items.indexOfFirst { it.tab == response.tab }
                if (index != -1) {
                    listState.scrollToItem(index)
                }
            }
        }
    }

    LazyRow(
        state = listState,
        modifier = modifier,
        contentPadding = values,
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {

        // A null model or a null item list leaves the row empty.
        model?.items?.let {
            items(it) {
                // Selected uses full equality, unlike the scroll lookup; the tapped value comes
                // back untyped and is cast to TabResponse before onClick.
                TabItem(
                    selected = it == response,
                    value = it,
                    text = it.name.orEmpty(),
                    images = it.icon,
                    contentScale = ContentScale.FillBounds,
                    textStyle = MaterialTheme.typography.textSm,
                    onTabSelected = { value -> onClick(value as TabResponse) }
                )
            }
        }
    }

}
