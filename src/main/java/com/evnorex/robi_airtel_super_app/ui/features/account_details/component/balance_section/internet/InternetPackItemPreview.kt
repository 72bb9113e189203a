/*
 * Design-time preview of a single InternetPackItem row, built from fixed sample values with
 * renewable and useThisPack both true, and with callbacks that do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData

@Preview
@Composable
fun InternetPackItemPreview() {

    // The carry-forward validity is the current time in whole seconds, taken at each composition,
    // so this one value changes between preview renders.
    val mockData = InternetPackItemUiData(
        "",
        title = "DataBonusPack_398TK",
        used = "17.63 GB",
        validity = "02 Jun \u201824 | 10:43 AM",
        limit = "30 GB",
        renewable = true,
        useThisPack = true,
        purchaseSequence = "",
        isLatchEnable = false,
        countries = listOf(),
        carryForwardData = CarryForwardData(
            offerId = "DEMO_OFFER_ID",
            validityTimeStampSec = (System.currentTimeMillis() / 1000L)
        ),

        )
    // The empty lambdas mean toggling either switch in the preview triggers no action.
    InternetPackItem(
        data = mockData,
        onUseThisPackChange = {},
        onAutoRenewChange = {},
    )
}
