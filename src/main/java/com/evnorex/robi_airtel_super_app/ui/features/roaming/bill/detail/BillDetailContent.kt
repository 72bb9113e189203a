/*
 * Lays out the roaming bill card as a horizontally padded LazyColumn. Its items come from
 * BillCardLazyContent, which calls the header and summary item composables in that order. The
 * summary is a full-width row with a label on the left and a value on the right, both sharing the
 * hint color and label style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.bodyLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

/**
 * As a ColumnScope extension, this can only be called inside a Column.
 */
@Composable
fun ColumnScope.BillCardColumnContent() {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 18.dp),
        content = remember { BillCardLazyContent() }
    )
}

@Composable
fun BillCardLazyItemHeader() {
    // The header receives the theme's divider color.
    BillCardHeader(dividerColor())
}

@Composable
fun BillCardHeader(color: Color) {

}

@Composable
fun BillCardLazyItemSummary() {
    BillSummaryRow()
}

@Composable
fun BillSummaryRow() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                vertical = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.BillLabelText()
        // The weighted Spacer takes all leftover width, so the value is pushed to the trailing
        // edge and SpaceBetween has no free space left to share.
        Spacer(Modifier.weight(1f))
        com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.BillValueText()
    }
}

@Composable
fun BillLabelText() {
    Text(
        stringResource(R.string.total_summary),
        color = hintColor(),
        style = bodyLabelStyle(MaterialTheme),
    )
}

@Composable
fun BillValueText() {
    // Uses the same color and style as the label so both sides of the row match.
    Text("", color = hintColor(), style = bodyLabelStyle(MaterialTheme))
}
