/*
 * Gives Compose previews exactly one PrevParam, with internet, voice and points balances all null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class PrevParamProvider : PreviewParameterProvider<PrevParam> {
    override val values: Sequence<PrevParam> = sequenceOf(PrevParam(null, null, null))
}
