/*
 * Previews AutoRechargeListItem by stacking three rows, 16 dp apart, one for each badge path:
 * NEXT_DAY, PAYMENT_METHOD_ISSUE and a null state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayState

@Preview
@Composable
private fun AutoRechargeListItemPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only autoPayState is set; every other field takes AutoPayItem's defaults, so whether the
        // image, number and schedule appear depends on those defaults.
        AutoRechargeListItem(
            item = AutoPayItem(
                autoPayState = AutoPayState.NEXT_DAY
            )
        )
        AutoRechargeListItem(
            item = AutoPayItem(
                autoPayState = AutoPayState.PAYMENT_METHOD_ISSUE
            )
        )
        // The null state shows the auto_on label only if the default schedule text is non-blank.
        AutoRechargeListItem(
            item = AutoPayItem(
                autoPayState = null
            )
        )
    }
}
