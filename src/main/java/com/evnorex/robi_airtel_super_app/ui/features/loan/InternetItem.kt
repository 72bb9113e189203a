/*
 * Shows the internet loan section in a titled container. It shows fixed placeholder content while
 * loading, the real items once loaded, or nothing when there are no items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer

@Composable
internal fun LazyItemScope.InternetItem(
    showPlaceholder: Boolean,
    loanResponse: LoanResponse?,
    selectedState: MutableState<BottomSheetModel?>
) {
    val internetTitle = stringResource(R.string.internet)
    // The placeholder branch never reads loanResponse, so it renders even when the response is
    // still null.
    if (showPlaceholder) {
        TitledContainer(
            spacing = 16.dp,
            title = internetTitle,
            content = ComposableSingletonsLoanScreen.`lambda-6`
        )
    } else {
        // takeIf turns an empty list into null, so a null response, a null internet section and an
        // empty list all skip the container. InternetSectionContent's non-null assertions rely on
        // this guard.
        val items = loanResponse?.internet?.items?.takeIf { it.isNotEmpty() }
        if (items != null) {
            TitledContainer(
                spacing = 16.dp,
                title = internetTitle,
                content = {
                    InternetSectionContent(
                        loanResponse,
                        internetTitle,
                        selectedState
                    )
                }
            )
        }
    }
}
