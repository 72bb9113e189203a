/*
 * Builds the loan screen body for a padding-aware slot: a column holding a three-tab top menu bar,
 * the JhotpotLoanConfig content and a lazy list. Every input comes through the constructor, so
 * this class only wires state into its children. selectedTab picks the highlighted tab and
 * bottomPaddingState sets the list's bottom padding. measuredHeight goes to the size tracker, and
 * pendingState and indexState go to the list content, where the code that uses them lives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.JhotpotLoanConfig
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.top_bar.TopMenuBar
import kotlinx.coroutines.CoroutineScope

internal class LoanScreenPaddingContent(
    private val density: Density,
    private val listState: LazyListState,
    private val profile: LoanProfileModel?,
    private val showLoanOffer: Boolean,
    private val loanResponse: LoanResponse?,
    private val selectedTab: MutableIntState,
    private val scope: CoroutineScope,
    private val bottomPaddingState: State<Int>,
    private val measuredHeight: MutableIntState,
    private val pendingState: MutableState<BottomSheetModel?>,
    private val indexState: MutableIntState,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before fillMaxSize, so the column fills only what is left inside the
        // given insets.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // List order fixes the tab indices: 0 is loan, 1 is bills history and 2 is community,
            // and selectedTab.intValue is matched against these positions.
            val imageList = listOf(
                painterResource(id = R.drawable.tabler_home_filled) to stringResource(R.string.loan),
                painterResource(id = R.drawable.tabler_history) to stringResource(R.string.bills_history),
                painterResource(id = R.drawable.taber_users) to stringResource(R.string.community),
            )

            TopMenuBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.background(outlineColor(), RectangleShape)),
                pairs = imageList,
                contentPadding = PaddingValues(
                    start = 40.dp,
                    end = 40.dp,
                    top = 8.dp,
                    bottom = 28.dp
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                selectedIndex = selectedTab.intValue,
                onItemClick = remember {
                    // remember has no keys, so the callbacks built on first composition keep that
                    // first scope and listState for as long as this call stays in the composition.
                    LoanScreenCallbacks(scope, listState)
                },
            )

            JhotpotLoanConfig.Content()

            // Reading the state here makes this content recompose when the bottom padding changes;
            // the Int is taken as dp, so 80 gives 80.dp of bottom padding.
            val measuredPadding by bottomPaddingState
            LazyColumn(
                modifier = Modifier.onGloballyPositioned(
                    remember(density) {
                        // Rebuilt only when density changes; the tracker receives the list's
                        // layout coordinates on each positioning pass, along with measuredHeight.
                        LoanSizeTracker(
                            measuredHeight,
                            density,
                        )
                    }
                ),
                state = listState,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = measuredPadding.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = remember(profile, showLoanOffer, loanResponse, density) {
                    // Rebuilt when profile, showLoanOffer, loanResponse or density changes;
                    // pendingState and indexState are not keys, so the instances captured on the
                    // first build are kept.
                    LoanLazyColumnContent(
                        profile,
                        showLoanOffer,
                        loanResponse,
                        pendingState,
                        density,
                        indexState
                    )
                }
            )

        }

    }
}
