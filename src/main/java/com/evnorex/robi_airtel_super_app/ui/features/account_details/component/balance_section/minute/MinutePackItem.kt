/*
 * Renders one minute pack entry by handing the pack data to DataPackItem and supplying extra
 * content as its trailing block: a roaming card whose activation card follows isLatchEnable, and,
 * when allowed, the auto-renew and use-this-pack toggles. Both callbacks go straight through to
 * InternetBalanceToggleBtn, and the function keeps no state of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InternetBalanceToggleBtn
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.DataPackItem
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.RoamingContextualCardWithAvailableCountry
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

@Composable
fun MinutePackItem(
    packItemUiData: PackItemUiData,
    modifier: Modifier = Modifier,
    onAutoRenewChange: (Boolean) -> Unit,
    onUseThisPackChange: (Boolean) -> Unit,
) {
    DataPackItem(
        data = packItemUiData,
        modifier = modifier,
    ) {
        RoamingContextualCardWithAvailableCountry(
            modifier = Modifier.padding(top = 16.dp),
            showActivationCard = packItemUiData.isLatchEnable,
            countryList = packItemUiData.countries
        )

        // Toggles appear only when showToggleSection is true and isLatchEnable is false; for
        // example, a latched pack shows its activation card but no toggles.
        if (packItemUiData.showToggleSection && packItemUiData.isLatchEnable.not()) {
            InternetBalanceToggleBtn(
                renewable = packItemUiData.renewable,
                useThis = packItemUiData.useThisPack,
                onAutoRenewChange = onAutoRenewChange,
                onUseThisPackChange = onUseThisPackChange,
            )
        }
    }

}
