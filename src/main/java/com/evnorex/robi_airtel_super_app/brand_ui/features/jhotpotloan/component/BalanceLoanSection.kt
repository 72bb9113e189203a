/*
 * Renders balance loan offers as tappable chips inside a rounded, outline-colored card laid out in
 * a wrapping grid. While isLoading is true, the card is shimmered and a single preview chip
 * replaces the list. Otherwise, one chip per item shows its amount and reports taps with that
 * item.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.BalanceLoanChip
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.BalanceLoanChipPreview
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BalanceLoanSection(
    balanceLoan: List<LoanDataItem> = emptyList(),
    isLoading: Boolean = false,
    onItemClick: (LoanDataItem) -> Unit = {}
) {
    // Shimmer is added only to the outer card's modifier, so the inner row layout stays the same
    // in the loading and loaded states.
    var modifier = Modifier.fillMaxWidth()
    if (isLoading) {
        modifier = modifier.rasaShimmer()
    }
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = outlineColor(),
    ) {
        // At most four chips share a row, so six offers wrap into a row of four and a row of two.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 4,
            overflow = FlowRowOverflow.Visible
        ) {
            if (isLoading) {
                BalanceLoanChipPreview(Modifier)
            } else {
                balanceLoan.forEach { item ->
                    val balanceStr = item.amount?.displayString ?: ""
                    BalanceLoanChip(Modifier, text = balanceStr, onClick = { onItemClick(item) })
                }
            }
        }
    }
}
