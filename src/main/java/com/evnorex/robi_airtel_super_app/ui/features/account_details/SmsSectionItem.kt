/*
 * Renders the SMS balance section with fixed inner paddings and reports its measured height in dp
 * through the caller's heightState after every layout pass.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData

/**
 * heightState is only written here, never read, so the caller sees the latest height once layout
 * has run.
 */
@Composable
internal fun LazyItemScope.SmsSectionItem(
    smsSectionData: SmsSectionUiData,
    eventListener: UiEventListener,
    density: Density,
    heightState: MutableIntState,
    isEnabled: Boolean
) {
    // A height of 330 px at density 2.75 is stored as 120, and toInt drops any fractional dp. The
    // paddings match the internet and voice items: 12 dp sides, 16 dp top, 12 dp bottom, and 16 dp
    // at the pay-per-use row's end.
    SmsBalanceSection(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                // Stored in dp so it can be used as list padding
                heightState.intValue = with(density) { coordinates.size.height.toDp().value.toInt() }
            },
        smsSectionData = smsSectionData,
        eventListener = eventListener,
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
