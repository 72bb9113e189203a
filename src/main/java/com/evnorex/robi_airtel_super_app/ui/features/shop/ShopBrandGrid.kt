/*
 * Lays out shop brand items as a fixed three-column grid built from plain rows, not a lazy grid,
 * so every item is composed at once.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandItem2

/** A brand section's items in rows of three equal cards; each card opens its own link. */
@Composable
fun ShopBrandGrid(items: List<ShopItemResponse>) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // chunked(3) splits the items into rows of three, with any remainder in the last row. For
        // example, 7 items give rows of 3, 3 and 1, and an empty list gives no rows.
        items.chunked(3).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.forEach { item -> BrandItem2(item, Modifier.weight(1f)) }
                // Weighted spacers fill the empty slots of a short last row. A single card then
                // keeps one third of the width instead of stretching across the row.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
