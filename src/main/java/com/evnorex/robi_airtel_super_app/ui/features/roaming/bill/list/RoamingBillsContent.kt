/*
 * Lays out the roaming bill list as a horizontally centered column. The bill cards and a 36 dp
 * spacer appear only when the list has entries. A full-width button is shown beneath in every
 * case, and it calls onRetry when clicked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.billing.BillsCardComponent

@Composable
fun RoamingBillsContent(modifier: Modifier, bills: List<Bill>, onItemClick: (Bill) -> Unit, onRetry: () -> Unit) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // With an empty list the cards and the spacer are both skipped, so the button alone sits
        // at the top of the column.
        if (bills.isNotEmpty()) {
            BillsCardComponent(bills = bills, onItemClick = onItemClick, isRoaming = true)
            Spacer(modifier = Modifier.height(36.dp))
        }
        // The label comes from R.string.rechareg_now. The button has zero horizontal inner
        // padding, and the 24 dp outer padding on the modifier sets its side margins.
        PrimaryCta(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClick = onRetry,
            text = stringResource(R.string.rechareg_now),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
        )
    }
}
