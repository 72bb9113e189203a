/*
 * Preview parameter source for the main balance section.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData

class MainBalanceSectionProvider : PreviewParameterProvider<MainBalanceSectionUiData> {
    /**
     * An empty sequence, so previews get no instances.
     */
    override val values: Sequence<MainBalanceSectionUiData> = sequenceOf()
}
