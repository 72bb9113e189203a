/*
 * Shows a list of bills inside a flat, rounded card, drawing one BillItem per bill with a thin
 * divider between neighbours. Each row forwards its bill to onItemClick and uses the same roaming
 * flag. The rows sit in a LazyColumn inside the card, so only the visible rows are composed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing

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

import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill

@Composable
fun BillsCardComponent(
    bills: List<Bill>, isRoaming: Boolean, onItemClick: (Bill) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            itemsIndexed(bills) { index, item ->
                BillItem(bill = item, isRoaming = isRoaming, clickable = onItemClick)
                // Draws a divider only after rows that have a successor: with three bills, indices
                // 0 and 1 get one and index 2 does not, and an empty list draws nothing.
                if (index < bills.size - 1) {
                    Divider(color = dividerColor())
                }
            }
        }
    }
}
