/*
 * Builds the lazy-list body of the registered-SIM screen as a function over LazyListScope, adding
 * the count label, the SIM list, the footer if showFooter is true, and a trailing item, in that
 * order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list

import androidx.compose.foundation.lazy.LazyListScope
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel

class RegisteredSimListContentBuilder(
    val showFooter: Boolean,
    val countLabel: String,
    val simList: List<SimUiModel>,
    val onSimClick: (SimUiModel) -> Unit,
    val onFooterClick: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            AmountContent(countLabel)
        }
        scope.item {
            // The whole SIM list is one lazy item, so all SIMs are composed together rather than
            // one lazy item per SIM.
            SimListContent(simList, onSimClick)
        }
        if (showFooter) {
            scope.item {
                AddSimFooter(simList,onFooterClick)
            }
        }
        scope.item(
            content = spacerItemLambda
        )
    }
}
