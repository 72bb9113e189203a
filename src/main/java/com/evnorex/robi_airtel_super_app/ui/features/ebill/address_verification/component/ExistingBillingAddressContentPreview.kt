/*
 * Previews ExistingBillingAddressContent with sample address values and a no-op edit action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ExistingBillingAddressContentPreview() {
    // All sample fields are non-empty, so all six rows are shown.
    ExistingBillingAddressContent(
        billCycle = "13th of every month",
        houseNo = "House 7, Sample Tower",
        roadNo = "Road 5, Example Block",
        division = "Dhaka",
        district = "Savar",
        thana = "Savar",
        postCode = "1340",
        onClick = {},
    )
}
