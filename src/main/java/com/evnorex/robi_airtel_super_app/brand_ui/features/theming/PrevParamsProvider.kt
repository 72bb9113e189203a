/*
 * Supplies preview parameters as a one-element sequence holding PrevParams with all its defaults.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class PrevParamsProvider: PreviewParameterProvider<PrevParams> {
    override val values: Sequence<PrevParams> = sequenceOf(PrevParams())
}
