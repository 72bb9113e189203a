/*
 * Shows the minute loan section under the internet_minute title. It attaches a LoanSizeTracker,
 * built from widthState and density, to the container's global positioning callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer

@Composable
internal fun LazyItemScope.MinuteItem(
    showPlaceholder: Boolean,
    density: Density,
    loanResponse: LoanResponse?,
    widthState: MutableIntState,
    selectedState: MutableState<BottomSheetModel?>
) {
    val internetAltTitle = stringResource(R.string.internet_minute)
    if (showPlaceholder) {
        // Both branches attach a tracker, so one is in place whether the placeholder or the real
        // items are on screen. When the list is empty, no container exists and no tracker is
        // attached.
        TitledContainer(
            modifier = Modifier.onGloballyPositioned(
                remember(density) { LoanSizeTracker(widthState, density) }
            ),
            spacing = 16.dp,
            title = internetAltTitle,
            content = ComposableSingletonsLoanScreen.`lambda-7`
        )
    } else {
        // This is the same guard as in the other sections: a null response, a null minute section
        // or an empty list all render nothing, and MinuteSectionContent's assertions rely on it.
        val items = loanResponse?.minute?.items?.takeIf { it.isNotEmpty() }
        if (items != null) {
            TitledContainer(
                modifier = Modifier.onGloballyPositioned(
                    remember(density) { LoanSizeTracker(widthState, density) }
                ),
                spacing = 16.dp,
                title = internetAltTitle,
                content = {
                    MinuteSectionContent(
                        loanResponse,
                        internetAltTitle,
                        selectedState
                    )
                }
            )
        }
    }
}
