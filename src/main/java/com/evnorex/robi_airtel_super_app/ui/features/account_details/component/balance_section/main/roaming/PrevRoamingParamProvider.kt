/*
 * Offers the shared previewData sample as the only value in a Compose preview parameter sequence,
 * so any preview using this provider renders one card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidRoamingProgressUiData
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

internal class PrevRoamingParamProvider : PreviewParameterProvider<PostpaidRoamingProgressUiData> {
    override val values: Sequence<PostpaidRoamingProgressUiData> = sequenceOf(
        previewData
    )
}
