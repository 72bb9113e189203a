/*
 * Composes the top list item: the loan eligibility card, then the balance loan section. The
 * section shows placeholder content while loading, the real items once loaded, or nothing when the
 * list is empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.LoanEligibilityCard

@Composable
internal fun LazyItemScope.LoanProfileItem(
    loanProfile: LoanProfileModel?,
    showPlaceholder: Boolean,
    loanResponse: LoanResponse?,
    selectionState: MutableState<BottomSheetModel?>
) {
    // The card is drawn in every state, including the placeholder and empty cases. It receives
    // loanProfile as given, even when that is null.
    LoanEligibilityCard(modifier = Modifier.padding(bottom = 16.dp), loanProfile)
    val balanceTitle = stringResource(R.string.balance)
    // While showPlaceholder is true, fixed placeholder content is shown and loanResponse is never
    // read.
    if (showPlaceholder) {
        TitledContainer(
            modifier = Modifier,
            spacing = 16.dp,
            title = balanceTitle,
            content = ComposableSingletonsLoanScreen.`lambda-5`
        )
    } else {
        // A missing or empty balance list becomes null here, so no container is drawn.
        // BalanceSectionContent's non-null assertions rely on this guard.
        val items = loanResponse?.balance?.items?.takeIf { it.isNotEmpty() }
        if (items != null) {
            TitledContainer(
                modifier = Modifier,
                spacing = 16.dp,
                title = balanceTitle,
                content = {
                    BalanceSectionContent(
                        loanResponse,
                        balanceTitle,
                        selectionState
                    )
                }
            )
        }
    }
}
