/*
 * Shows the recharge landing screen: a scaffold whose top bar title follows the recharge type,
 * around an offers pager that renders the amount recharge tab for the "nativeRecharge" tab. Two
 * list states are created here and used three ways. The tab receives them as its outer and tabs
 * list states, a derived flag tells OffersComposable whether either list has scrolled past its
 * first item, and a nested scroll connection reads them to decide when to consume horizontal
 * movement. Once composed, an effect asks the amount recharge view model to start a recharge from
 * the incoming model's fields.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.Configs
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersComposable
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.RechargeLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeTab
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

@Composable
fun RechargeLandingPage(
    modifier: Modifier,
    model: RechargeLandingDataModel?,
) {

    val rechargeLandingViewModel: RechargeLandingViewModel = hiltViewModel()
    val googlePayViewModel: GooglePayViewModel = hiltViewModel()

    val lazyListState: LazyListState = rememberLazyListState()
    val lazyListState2: LazyListState = rememberLazyListState()

    // True once either list's first visible item index is above zero; indexes 0 and 2 give true.
    // With derivedStateOf, readers recompose only when this boolean flips, not on every scrolled
    // pixel.
    val isAnyListScrolled = remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 || lazyListState2.firstVisibleItemIndex > 0
        }
    }

    // The title shows the recharge string when the type is recharge; a null model or type falls
    // back to recharge, matching the tab.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = if ((model?.rechargeType ?: Rechargetype.recharge) == Rechargetype.recharge) stringResource(R.string.balance_allocation_recharge) else stringResource(
                    R.string.bundle_recharge
                ),
                backgroundPainter = TopAppBars.backgroundPainter()
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { padding ->

        val viewModel: AmountRechargeViewModel = hiltViewModel()

        // Shadows the function's modifier parameter. It combines the scaffold padding with 16 dp
        // on top, fills the space, and attaches the nested scroll connection to the whole offers
        // area, so scroll events from lists inside it pass through that connection.
        val modifier = Modifier
            .padding(padding)
            .padding(top = 16.dp)
            .fillMaxSize()
            .nestedScroll(rememberPagerFriendlyNestedScrollConnection(lazyListState, lazyListState2))

        // Only the "nativeRecharge" offer group is requested. The content lambda renders the
        // amount recharge tab just for a tab with that id; any other id, or a null tab, renders
        // nothing.
        OffersComposable(
            modifier = modifier,
            viewModel = rechargeLandingViewModel,
            selectedTabId = null,
            selectedSubTabId = null,
            offerGroups = hashSetOf("nativeRecharge"),
            from = "Recharge",
            isScrolled = isAnyListScrolled,
            content = { tab, isPageActive ->
                when (tab?.tab) {
                    "nativeRecharge" -> {
                        // Falls back to the recharge type and the default destination route when
                        // the model or those fields are null. The same view model instance that
                        // the effect below calls is passed in here.
                        AmountRechargeTab(
                            modifier = Modifier
                                .padding(top = Configs.smallPadding)
                                .fillMaxSize(),
                            rechargeType = model?.rechargeType
                                ?: Rechargetype.recharge,
                            outerListState = lazyListState,
                            tabsListState = lazyListState2,
                            route = model?.destination ?: RechargeRoute.DefaultDestinationRoute,
                            viewModel = viewModel,
                            isPagerScrolling = false
                        )
                    }
                }
            }
        )

        // Keyed on Unit, so this runs once per entry into composition; later changes to model do
        // not start a new recharge. A failure shows the retry or no-internet sheet.
        val initiator = autoUserActionConsumer<Unit>()
        LaunchedEffect(Unit) {
            // Fields of a null model go through as null, except the type, which defaults to
            // recharge as elsewhere on this screen.
            initiator.bindAction {
            viewModel.initiateRecharge(
                msisdn = model?.msisdn,
                amount = model?.amount,
                rechargeType = model?.rechargeType
                    ?: Rechargetype.recharge,
                multipleMsisdn = model?.multipleMsisdn
            )
            }
        }
    }
}

/**
 * Builds a connection remembered per set of list states, so a new instance is made only when the
 * states passed in change. Only onPreScroll acts; the fling callbacks consume nothing.
 */
@Composable
fun rememberPagerFriendlyNestedScrollConnection(vararg childLazyListStates: LazyListState): NestedScrollConnection {
    return remember(*childLazyListStates) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val isScrollingDown = available.x < 0f
                val isScrollingUp = available.x > 0f
                // Only the first list whose scroll is in progress is checked; if none is
                // scrolling, nothing is consumed.
                val state = childLazyListStates.firstOrNull { it.isScrollInProgress } ?: return Offset.Zero
                val layoutInfo = state.layoutInfo
                val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
                // True when the last visible item is the list's final item and its end lies within
                // the viewport. For example, 10 items, last visible index 9, offset 600 plus size
                // 100, against a viewport end of 800, gives true. An empty list gives false.
                val canScrollUp = lastItem?.let {
                    it.index == layoutInfo.totalItemsCount - 1 &&
                            it.offset + it.size <= layoutInfo.viewportEndOffset
                } ?: false
                // True only at the very top: first visible index 0 with no scroll offset inside
                // it.
                val canScrollDown = state.firstVisibleItemIndex == 0 &&
                        state.firstVisibleItemScrollOffset == 0
                // Horizontal movement is consumed while the scrolling child list sits at its end or start
                val shouldInterceptParent = if (isScrollingDown) {
                    canScrollUp
                } else if (isScrollingUp) {
                    canScrollDown
                } else false

                // Takes the whole x component and none of y, so only the vertical part is left for
                // the child list to use.
                return if (shouldInterceptParent) {
                    Offset(available.x, 0f)
                } else Offset.Zero
            }

            /**
             * Returning zero from both fling callbacks leaves all fling velocity to the child and
             * other parents.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                return Velocity.Zero
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity,
            ): Velocity {
                return Velocity.Zero
            }
        }
    }
}
