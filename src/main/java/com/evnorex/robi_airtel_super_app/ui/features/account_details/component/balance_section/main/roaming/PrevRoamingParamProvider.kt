package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.roaming

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

/**
 * Supplies a single preview case. Reading values triggers the lazy previewData load, which uses a
 * fixed 240dp width.
 */
internal class PrevRoamingParamProvider : PreviewParameterProvider<PrevRoamingParam> {
    override val values: Sequence<PrevRoamingParam> = sequenceOf(
        previewData.let {
            PrevRoamingParam(
                it, width = 240.dp
            )
        }
    )
}
