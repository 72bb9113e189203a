/*
 * Renders the internet balance section from the caller's data, listener and enabled flag, with
 * fixed inner paddings.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet.InternetBalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel

/**
 * The LazyItemScope receiver means it can only be called from inside a lazy list item's content.
 */
@Composable
internal fun LazyItemScope.InternetSectionItem(
    internetSectionData: InternetSectionUiData,
    payPerUseData: PayPerUseUiModel,
    eventListener: UiEventListener,
    isEnabled: Boolean
) {
    // The bare null fills the fourth parameter by position, after three named ones. Content gets
    // 12 dp sides, 16 dp top and 12 dp bottom, and the pay-per-use row gets 16 dp at its end.
    InternetBalanceSection(
        internetSectionData = internetSectionData,
        payPerUseData = payPerUseData,
        eventListener = eventListener,
        null,
        contentPadding = PaddingValues(
            start = 12.dp,
            top = 16.dp,
            end = 12.dp,
            bottom = 12.dp
        ),
        payPerUseRowPadding = PaddingValues(
            end = 16.dp
        ),
        isEnabled = isEnabled
    )
}
