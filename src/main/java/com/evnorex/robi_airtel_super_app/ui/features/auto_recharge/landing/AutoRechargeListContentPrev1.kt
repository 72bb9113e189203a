/*
 * Previews the landing screen with an empty item list and isEnabled set to true, so the card shows
 * no rows or dividers and every callback stays a no-op.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse

@Preview(name = "200 Success Screen", showBackground = true, showSystemUi = true)
@Composable
private fun AutoRechargeListContentPrev() {
    AutoRechargeListContent(
        autoPayData = AutoPayListResponse(listOf()),
        isEnabled = true
    )
}
