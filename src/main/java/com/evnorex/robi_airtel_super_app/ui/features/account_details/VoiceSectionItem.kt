/*
 * Renders the minute balance section for voice data with fixed inner paddings and the caller's
 * enabled flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute.MinuteBalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData

/**
 * The LazyItemScope receiver limits calls to inside a lazy list item.
 */
@Composable
internal fun LazyItemScope.VoiceSectionItem(
    voiceSectionData: VoiceSectionUiData,
    eventListener: UiEventListener,
    isEnabled: Boolean
) {
    // The bare null fills the third parameter by position, after voiceSectionData and
    // eventListener.
    MinuteBalanceSection(
        voiceSectionData = voiceSectionData,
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
