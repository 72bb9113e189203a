/*
 * Draws the purchased plan as an EasyPlanPurchaseCard inside the caller's BoxScope, with the
 * gifted heading while isGifting is true and the active heading otherwise.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanPurchaseCard
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel

/**
 * The heading is read from isGifting.value on every recomposition, so a change in that state
 * switches it; a null isSelected shows the card as unselected rather than failing.
 */
@Composable
internal fun BoxScope.PurchaseCardSlot(
    isSelected: State<Boolean>?,
    cardUiModel: EasyPlanCardUiModel,
    isGifting: State<Boolean>,
) {
    EasyPlanPurchaseCard(
        title = if (isGifting.value) {
            stringResource(R.string.gifted)
        } else {
            stringResource(R.string.active)
        },
        card = cardUiModel,
        isSelected = isSelected?.value ?: false,
        width = 0f,
        loanDetails = null
    )
}
