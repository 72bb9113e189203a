/*
 * Supplies preview parameters for the barred-state screen: one PrevParam with every resource id
 * left null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PrevParamProvider : PreviewParameterProvider<PrevParam> {
    // Preview data
    override val values: Sequence<PrevParam>
        get() = sequenceOf(
            PrevParam()
        )
}
