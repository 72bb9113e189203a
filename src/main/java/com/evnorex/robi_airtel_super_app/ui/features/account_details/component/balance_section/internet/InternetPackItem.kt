/*
 * Renders one internet pack by copying its UI data field for field into the shared DataPackItem
 * card. The card's own toggle section is turned off, and this composable supplies the
 * pack-specific content instead. That content always shows the roaming card with the pack's
 * country list, and the card's activation part depends on isLatchEnable. The auto-renew and
 * use-this-pack toggles, with their two callbacks, are added only when latch is disabled. So for a
 * latch-enabled pack, neither callback is handed on.
 */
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

@Composable
fun InternetPackItem(
    data: InternetPackItemUiData,
    modifier: Modifier = Modifier,
    onAutoRenewChange: (Boolean) -> Unit,
    onUseThisPackChange: (Boolean) -> Unit
) {
    // showToggleSection is forced to false whatever the input holds, because the toggles are
    // placed in the trailing content below instead.
    DataPackItem(
        data = PackItemUiData(
            offerId = data.offerId,
            title = data.title,
            used = data.used,
            validity = data.validity,
            limit = data.limit,
            renewable = data.renewable,
            showToggleSection = false,
            useThisPack = data.useThisPack,
            purchaseSequence = data.purchaseSequence,
            isLatchEnable = data.isLatchEnable,
            countries = data.countries,
            carryForwardData = data.carryForwardData
        ),
        modifier = modifier
    ) {
        RoamingContextualCardWithAvailableCountry(
            modifier = Modifier.padding(top = 16.dp),
            showActivationCard = data.isLatchEnable,
            countryList = data.countries
        )
        // For example, isLatchEnable = true leaves only the roaming card, with no renew or use
        // controls.
        if (data.isLatchEnable.not()) {
            InternetBalanceToggleBtn(
                data.renewable,
                data.useThisPack,
                onAutoRenewChange,
                onUseThisPackChange
            )
        }
    }
}
