/*
 * Lays out the account details screen as a fixed top menu row and divider above a scrolling list
 * whose single item renders every balance section. The caller owns all the state holders. The list
 * writes its own measured height into headerHeight, while topBarHeight and bottomInset are only
 * read here, so a change to either recomposes this layout. listState is shared by the list and the
 * menu's swipe callback, so a scroll the menu requests moves this same list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.top_bar.TopMenuRow
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes no state of its own; contentPadding is applied to the outer column, outside both the menu
 * and the list.
 */
@Composable
internal fun AccountDetailsScreenContent(
    contentPadding: PaddingValues,
    density: Density,
    listState: LazyListState,
    isEnabled: Boolean,
    mainBalanceData: MainBalanceSectionUiData,
    loanDetails: LoanDetails,
    eventListener: UiEventListener,
    isPayPerUseEnabled: Boolean,
    internetSectionData: InternetSectionUiData,
    payPerUseData: PayPerUseUiModel,
    voiceSectionData: VoiceSectionUiData,
    smsSectionData: SmsSectionUiData,
    topBarHeight: MutableIntState,
    coroutineScope: CoroutineScope,
    bottomInset: State<Int>,
    headerHeight: MutableIntState,
    contentHeight: MutableIntState
) {
    // The list comes last in the column, so it is measured against the height left after the menu
    // row and divider.
    Column(
        modifier = Modifier
            .padding(paddingValues = contentPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // On a swipe the menu passes an item index, and the list animates to it inside
        // coroutineScope, because animateScrollToItem is a suspend call and the callback is not.
        TopMenuRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AccountDetailsBrandUi.separatorColor, shape = RectangleShape),
            menuHeight = topBarHeight.intValue,
            onSwipePrevious = { index ->
                coroutineScope.launch { listState.animateScrollToItem(index) }
            }
        )

        HorizontalDivider(color = dividerColor())

        // onGloballyPositioned runs after each layout, so headerHeight follows the list's current
        // height; for example, 1050 px at density 2.625 becomes 400 dp, and toInt drops any
        // fractional dp. The bottom padding reads bottomInset as dp, so the last content can
        // scroll above that inset.
        LazyColumn(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    // Stored in dp so it can be used as list padding
                    headerHeight.intValue = with(density) { coordinates.size.height.toDp().value.toInt() }
                },
            state = listState,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = bottomInset.value.dp
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = AccountDetailsBrandUi.spacing
            )
        ) {

            // All sections live in one item, so the list's only index is 0 and the spacedBy gap
            // never falls between items here.
            item {
                // contentHeight is passed down with the section data, and this composable never
                // writes it itself.
                AccountDetailsLazyContent(
                    isEnabled = isEnabled,
                    mainBalanceData = mainBalanceData,
                    loanDetails = loanDetails,
                    eventListener = eventListener,
                    isPayPerUseEnabled = isPayPerUseEnabled,
                    internetSectionData = internetSectionData,
                    payPerUseData = payPerUseData,
                    voiceSectionData = voiceSectionData,
                    smsSectionData = smsSectionData,
                    density = density,
                    contentHeight = contentHeight
                )
            }

        }
    }
}
