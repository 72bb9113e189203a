/*
 * Wraps EasyPlanPurchaseCard and only picks its title from the selection flag. All other
 * arguments, including both click callbacks that take a String, pass through unchanged. Because it
 * is a BoxScope extension, it can only be called inside a Box content lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanPurchaseCard
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel

@Composable
fun BoxScope.PackDetailsCardContent(
    isSelected: Boolean,
    planCard: EasyPlanCardUiModel,
    isExpanded: Boolean,
    isHighlighted: Boolean,
    cardSpacing: Float,
    loanDetails: LoanDetails,
    onPurchaseClick: (String) -> Unit,
    onDetailsClick: (String) -> Unit,
) {
    // When isSelected is true, the title is the "pack for self" string; when false, it is the gift
    // string.
    EasyPlanPurchaseCard(
        title = stringResource(
            id = if (isSelected) R.string.easy_plan_pack_for_self else R.string.easy_plan_pack_gift
        ),
        planCard = planCard,
        isExpanded = isExpanded,
        isHighlighted = isHighlighted,
        cardSpacing = cardSpacing,
        loanDetails = loanDetails,
        onPurchaseClick = onPurchaseClick,
        onDetailsClick = onDetailsClick,
    )
}
