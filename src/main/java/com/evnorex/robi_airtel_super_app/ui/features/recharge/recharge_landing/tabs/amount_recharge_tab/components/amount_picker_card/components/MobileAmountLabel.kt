/*
 * Shows a section header titled with the R.string.bdt string by reusing ContactSectionHeader. As a
 * LazyItemScope extension, it can only be called inside a lazy list item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSectionHeader

@Composable
fun LazyItemScope.MobileAmountLabel() {
    ContactSectionHeader(
        title = stringResource(R.string.bdt)
    )
}
