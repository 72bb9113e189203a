/*
 * Supplies BalanceSectionHeaderUiData samples to the prepaid header preview. Its values sequence
 * is empty, so it yields none.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PrevParamProvider : PreviewParameterProvider<BalanceSectionHeaderUiData>{
    override val values: Sequence<BalanceSectionHeaderUiData> = emptySequence()
}
