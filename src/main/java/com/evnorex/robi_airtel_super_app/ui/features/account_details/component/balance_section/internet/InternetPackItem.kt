package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InternetBalanceToggleBtn
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.DataPackItem
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.RoamingContextualCardWithAvailableCountry
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

/**
 * Shows an internet pack through the shared DataPackItem card, with the roaming card and the
 * toggle buttons in its content slot.
 */
@Composable
fun InternetPackItem(
    data: InternetPackItemUiData,
    modifier: Modifier = Modifier,
    onAutoRenewChange: (Boolean) -> Unit,
    onUseThisPackChange: (Boolean) -> Unit
) {
    // canToggleAutoRenew is always false for internet packs. The toggles shown here come from
    // InternetBalanceToggleBtn below, wired to this item's callbacks.
    DataPackItem(
        data = PackItemUiData(
            title = data.title,
            daysLeft = data.daysLeft,
            amount = data.amount,
            usable = data.usable,
            validityExpiryDate = data.validityExpiryDate,
            autoRenew = data.autoRenew,
            useThisPack = data.useThisPack,
            canToggleAutoRenew = false,
            nextRenewalExpiryDate = data.nextRenewalExpiryDate,
            hasLabel = data.hasLabel,
            availableCountry = data.availableCountry,
            carryForwardData = data.carryForwardData
        ),
        modifier = modifier
    ) {
        RoamingContextualCardWithAvailableCountry(
            modifier = Modifier.padding(top = 16.dp),
            hasLabel = data.hasLabel,
            availableCountry = data.availableCountry
        )
        // Packs with a label show no toggle buttons, only the roaming card.
        if (data.hasLabel.not()) {
            InternetBalanceToggleBtn(
                data.autoRenew,
                data.useThisPack,
                onAutoRenewChange,
                onUseThisPackChange,
                null
            )
        }
    }
}
