/*
 * Draws one internet-pack card by copying the fields of InternetPackItemUiData into a
 * PackItemUiData and handing it to DataPackItem, with a row of toggles passed in as the card's
 * content slot. The toggle row shows an auto-renew switch only for renewable packs, plus a
 * use-this-pack switch that follows useThisPack. No state is held here: each switch change goes
 * straight to a caller callback, and the caller must supply new data for the switches to redraw
 * differently.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.DataPackItem
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

/**
 * Built once, on first read, and used by the preview below.
 */
val demoInternetPackItemUiData by lazy {
    InternetPackItemUiData("", "DataBonusPack_398TK", "17.63 GB", "02 Jun \u201824 | 10:43 AM", "30 GB", true, true, "", false, listOf(), null)
}

@Composable
fun InternetPackItem(
    data: InternetPackItemUiData,
    modifier: Modifier = Modifier,
    onAutoRenewChange: (Boolean) -> Unit,
    onUseThisPackChange: (Boolean) -> Unit,
) {
    // Arguments are positional, so their order must match PackItemUiData's constructor; several
    // neighbours share a type (Strings, Booleans), so a mismatch would compile and silently swap
    // values. The seventh argument is fixed to false for every item.
    DataPackItem(
        PackItemUiData(
            data.offerId, data.title, data.used, data.validity, data.limit, data.renewable, false,
            data.useThisPack, data.purchaseSequence, data.isLatchEnable, data.countries, data.carryForwardData
        ),
        modifier = modifier,
        content = {
            InternetBalanceToggleBtn(
                renewable = data.renewable,
                useThis = data.useThisPack,
                onAutoRenewChange = onAutoRenewChange,
                onUseThisPackChange = onUseThisPackChange
            )
        }
    )
}

@Composable
fun InternetBalanceToggleBtn(
    renewable: Boolean,
    useThis: Boolean,
    onAutoRenewChange: (Boolean) -> Unit,
    onUseThisPackChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the two groups to opposite edges; when renewable is false only the
    // second group exists and it sits at the start.
    Row(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (renewable) {
            // weight with fill = false lets both groups shrink to share a narrow row without
            // stretching, so the label ellipsizes before the switch is squeezed.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f, fill = false)
            ) {
                Text(
                    text = stringResource(R.string.auto_renew),
                    modifier = Modifier.weight(1f, fill = false),
                    color = primaryColor(),
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The auto-renew switch is always shown as on
                CustomSwitch(
                    checked = true,
                    onCheckedChange = onAutoRenewChange
                )
                // Adds 4 dp on top of the 8 dp spacedBy gap, leaving 12 dp after the switch.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f, fill = false)
        ) {
            // Unlike the auto-renew label, fill stays true here, so this label takes all leftover
            // width in its group and centres its text in that space.
            Text(
                text = stringResource(R.string.balance_consumption_status),
                modifier = Modifier.weight(1f),
                color = primaryColor(),
                style = MaterialTheme.typography.labelMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
            // Shows useThis as given; it only flips after the caller handles onUseThisPackChange
            // and passes new data.
            CustomSwitch(
                checked = useThis,
                onCheckedChange = onUseThisPackChange
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun InternetPackItemPrev() {
    PreviewBox {
        // Empty callbacks keep both switches fixed in the preview.
        InternetPackItem(
            data = demoInternetPackItemUiData,
            onAutoRenewChange = {},
            onUseThisPackChange = {}
        )
    }
}
