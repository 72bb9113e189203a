/*
 * Draws the total-bill row of the e-bill details: a label on the left and the amount text on the
 * right. Both pieces use the same color and type style, so they read as one line. TotalBillRow
 * composes the other two functions. The label comes from a string resource, while the amount is
 * shown exactly as the caller formats it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.totalBillTextColor
import com.evnorex.robi_airtel_super_app.ui.theme.totalBillStyle

@Composable
internal fun TotalBillText(text: String) {
    Text(
        text = text,
        color = totalBillTextColor(),
        style = MaterialTheme.typography.totalBillStyle
    )
}

@Composable
internal fun TotalBillRow(totalBill: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 16.dp)
            ,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TotalBillLabel()
        // The weighted spacer takes all the leftover width, which pushes the amount to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        TotalBillText(text = totalBill)
    }
}

@Composable
internal fun TotalBillLabel() {
    Text(
        text = stringResource(R.string.total_bill),
        color = totalBillTextColor(),
        style = MaterialTheme.typography.totalBillStyle
    )
}
