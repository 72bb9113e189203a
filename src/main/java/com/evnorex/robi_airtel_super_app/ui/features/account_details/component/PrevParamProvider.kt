/*
 * Supplies preview parameters of type PrevParam, but its sequence is always empty, so no values
 * are produced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class PrevParamProvider: PreviewParameterProvider<PrevParam> {
    override val values: Sequence<PrevParam>
        get() = emptySequence()
}
