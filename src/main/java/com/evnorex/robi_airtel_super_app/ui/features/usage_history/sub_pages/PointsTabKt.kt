/*
 * Renders the Points tab by passing the already-filtered point items to the shared ItemsList and
 * drawing each entry with TFPointsCard, using fixed content padding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.ItemsList
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.PointsUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * Container for the Points tab: the list of point items with padding.
 */
@Composable
fun PointsTab(
    filtered: ImmutableList<PointsUiModel.Item>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to ItemsList, while the 20dp and 22dp padding is set here as
    // content padding.
    ItemsList(
        list = filtered,
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = 20.dp,
            vertical = 22.dp,
        )
    ) {
        // The lambda's item is passed unchanged to TFPointsCard.
        TFPointsCard(it)
    }
}
