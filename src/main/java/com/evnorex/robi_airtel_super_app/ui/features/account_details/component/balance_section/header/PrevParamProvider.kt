package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * The sequence is empty, so any preview bound to this provider renders no variants.
 */
private class PrevParamProvider : PreviewParameterProvider<PrevParam>{
    override val values: Sequence<PrevParam> = emptySequence()
}
