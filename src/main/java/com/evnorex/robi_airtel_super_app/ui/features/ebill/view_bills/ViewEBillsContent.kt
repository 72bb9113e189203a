/*
 * Places the bill cards in a column that uses the caller's modifier, always in non-roaming mode.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.ui.features.billing.BillsCardComponent
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill

@Composable
fun ViewEBillsContent(
    modifier: Modifier,
    bills: List<Bill>,
    onBillClick: (Bill) -> Unit,
) {
    // The column sets no arrangement of its own, so spacing and size come from the caller's
    // modifier and BillsCardComponent.
    Column(
        modifier = modifier,
    ) {
        // Each card click passes its bill to onBillClick.
        BillsCardComponent(
            bills = bills,
            isRoaming = false,
            onItemClick = onBillClick
        )
    }
}
