package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.ui.features.billing.BillsCardComponent

@Composable
fun ViewEBillsContent(
    modifier: Modifier,
    bills: List<BillModel>,
    onBillClick: (BillModel) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Each card click passes its BillModel to onBillClick.
        BillsCardComponent(
            billList = bills,
            false,
            onBillCardClick = onBillClick
        )
    }
}
