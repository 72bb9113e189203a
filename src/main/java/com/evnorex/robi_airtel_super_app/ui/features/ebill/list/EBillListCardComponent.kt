/*
 * Shows a list of e-bill UI models as rows inside one rounded, flat card, with themed dividers
 * between rows that follow each other. Every row gets the same roaming flag and click callback, so
 * a click sends back that row's own model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardContainerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor

/**
 * An empty uiModels list still draws the card, just with no rows, so callers that want nothing
 * shown must skip this call.
 */
@Composable
fun EBillListCardComponent(
    uiModels: List<EBillUiModel>,
    isRoaming: Boolean,
    onItemClick: (EBillUiModel) -> Unit
) {
    // Elevation is zero, so only the container color and corner shape set the card apart from the
    // background.
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardContainerColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        content = {
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // itemsIndexed gives the position that the divider check needs. With three models,
                // indices 0 and 1 pass index < 2 and get a divider, while index 2 does not.
                itemsIndexed(uiModels) { index, item ->
                    EBillItemRow(
                        uiModel = item,
                        isRoaming = isRoaming,
                        onItemClick = onItemClick
                    )

                    // No divider after the last item
                    if (index < uiModels.size - 1) {
                        Divider(
                            color = dividerColor()
                        )
                    }
                }
            }
        }
    )
}
