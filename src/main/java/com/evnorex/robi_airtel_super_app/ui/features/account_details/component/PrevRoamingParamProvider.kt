/*
 * Supplies preview parameters of type PrevRoamingParam, but its sequence is always empty, so no
 * values are produced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class PrevRoamingParamProvider: PreviewParameterProvider<PrevRoamingParam> {
    override val values: Sequence<PrevRoamingParam>
        get() = emptySequence()
}
