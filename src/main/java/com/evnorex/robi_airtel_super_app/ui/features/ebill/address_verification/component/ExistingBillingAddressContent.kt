/*
 * Shows the submitted billing address: a success header, a 20dp gap, then an editable info card
 * that lists each non-empty address field under a localized label. Editing is handed to onClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoItem
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoListCard
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

@Composable
fun ExistingBillingAddressContent(
    modifier: Modifier = Modifier,
    billCycle: String,
    houseNo: String,
    roadNo: String,
    division: String,
    district: String,
    thana: String,
    postCode: String,
    onClick: () -> Unit,
) {
    // Rows appear in this fixed order; houseNo is shown under the flat number label, and thana is
    // merged into the district row.
    val data =
        listOf(
            InfoItem(stringResource(id = R.string.txt_bill_cycle), billCycle),
            InfoItem(stringResource(id = R.string.txt_flat_no), houseNo),
            InfoItem(stringResource(id = R.string.txt_road_no), roadNo),
            InfoItem(
                stringResource(id = R.string.txt_district),
                if (thana.isEmpty()) {
                    // An empty thana leaves district alone; otherwise thana comes first, so thana
                    // Savar and district Savar give "Savar, Savar".
                    district
                } else {
                    "$thana, $district"
                },
            ),
            InfoItem(stringResource(id = R.string.txt_post_code), postCode),
            InfoItem(stringResource(id = R.string.txt_division), division),
        )

    // Children stack from the top and are centered horizontally within the given modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header
        Text(
            text = stringResource(id = R.string.txt_address_submitted_success),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.textMd,
            color = rowColor(),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Fields with empty values are dropped, so an empty roadNo removes its row; the district
        // row is hidden only when the merged text is empty, which needs both thana and district to
        // be empty.
        InfoListCard(
            titledText = stringResource(id = R.string.txt_billing_address),
            items = data.filterTo(ArrayList()) { it.value.isNotEmpty() },
            edit = onClick,
        )
    }
}
