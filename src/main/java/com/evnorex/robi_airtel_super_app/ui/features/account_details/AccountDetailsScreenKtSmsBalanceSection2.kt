/*
 * Lists each SMS pack of the section as a DataPackItem with 8 dp vertical and no horizontal
 * padding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.DataPackItem
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData

class AccountDetailsScreenKtSmsBalanceSection2(
    private val smsSectionData: SmsSectionUiData?
) {
    @Composable
    operator fun invoke() {
        // A null section or a null packs list draws nothing; packs render in list order without
        // keys, so each item is tracked by its position.
        smsSectionData?.packs?.forEach { dataPack ->
            DataPackItem(
                data = dataPack, modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 8.dp,
                )
            )
        }
    }
}
