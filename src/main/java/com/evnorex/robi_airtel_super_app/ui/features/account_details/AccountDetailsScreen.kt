/*
 * Builds the account details screen. A stateful entry point collects the view model's section
 * flows and starts the first data load once. It wires every button and toggle into one
 * UiEventListener and hands the results to a stateless content composable. Navigation actions call
 * the nav controller directly or through NavigationHandler. Pack and pay-per-use toggles go
 * through action consumers whose loading callbacks share one flag that drives the progress
 * container. The content is a lazy list of main balance, internet, minute and SMS cards under a
 * menu whose selection follows the scroll position, with measured card heights driving a fade and
 * a trailing spacer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.top_bar.TopMenuBar
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData
import kotlinx.coroutines.flow.collectLatest
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet.InternetBalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute.MinuteBalanceSection
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.LoanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import kotlinx.coroutines.launch

/**
 * Stateful wrapper around AccountDetailsContent. Screen state comes from the view model's flows,
 * and the only local state is the loading flag. The caller's topBarHeight is passed straight
 * through to the content.
 */
@Composable
fun AccountDetailsScreen(
    modifier: Modifier = Modifier,
    model: AccountDetailsViewModel = hiltViewModel(),
    topBarHeight: Int
) {
    // Captured for the toast that reports a pack toggle result.
    val context = LocalContext.current
    // Each section reads its own flow with collectAsStateWithLifecycle, so collection pauses while
    // the lifecycle is below STARTED and resumes with the latest value. A null value leaves that
    // section empty or shimmering.
    val mainBalance by model.mainBalanceSectionData.collectAsStateWithLifecycle()
    // Set true once the first fetch failed with an HttpException (the shimmers then stop).
    val isLoaded by model.loadingState.collectAsStateWithLifecycle()

    // The flows are read as they are named. Voice data comes from expiryDate, SMS data from
    // balanceSummary and the billing cycle from mainSummary.
    val internetSection by model.internetPacks.collectAsStateWithLifecycle()
    val smsSection by model.balanceSummary.collectAsStateWithLifecycle()
    val voiceSection by model.expiryDate.collectAsStateWithLifecycle()
    val payPerUseSection by model.payPerUseState.collectAsStateWithLifecycle()
    val processedBillingCycle by model.mainSummary.collectAsStateWithLifecycle()

    // Both action consumers write to this one flag. Whichever consumer reports loading last
    // decides whether the progress container shows its indicator.
    val isLoading = remember { mutableStateOf(false) }

    // The balance history and the rate cutter each go to their own consumer.
    val fetchDataConsumer = fetchDataConsumer(model)
    val activeCutterRateConsumer = fetchDataConsumer(model)

    // for auto consume pack-toggle event
    val packToggleConsumer = autoUserActionConsumer<Any?>(
        scope = model.viewModelScope,
        onLoading = { isLoading.value = it }
    )

    // Keyed on the consumer's state value, so the effect reruns on each new result. Only an
    // InternetPackToggleResponse with a non-null message shows a toast; any other result type, or
    // a null message, is ignored.
    LaunchedEffect(packToggleConsumer.state.value) {
        (packToggleConsumer.state.value as? InternetPackToggleResponse)?.message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

    // for auto consume balance action event
    val balanceActionConsumer = autoUserActionConsumer<Any?>(
        scope = model.viewModelScope,
        onLoading = { isLoading.value = it }
    )

    // Unit key: the fetches run once when this screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        // Both consumers are handed over together, so the two fetches share this single launch and
        // are cancelled if the screen leaves composition.
        initialDataLoad(fetchDataConsumer, activeCutterRateConsumer, model)
    }

    val navController = currentNavHostController()

    // Keyed on navController and the view model because the lambdas capture them.
    val eventListener = remember(navController, model) {
        // One recharge lambda is shared by the main balance, employee and roaming recharge
        // buttons, and each opens the recharge landing route.
        val recharge = { navController.navigate(RechargeRoute.RechargeLandingRoute()) }
        // NavigationHandler and PackToggleHandler receive an integer alongside their target. The
        // outstanding and roaming view-bill buttons pass the same value (2), and so do the two
        // pay-bill buttons (4). Each pair therefore gets identical handlers. Pay-per-use is the
        // only toggle that goes through balanceActionConsumer. The other four pack toggles share
        // packToggleConsumer, and so share its toast effect.
        UiEventListener(
            mainBalanceRecharge = recharge,
            outstandingViewBill = NavigationHandler(navController, 2),
            outstandingPayBill = NavigationHandler(navController, 4),
            activeRateCutterPrepaid = NavigationHandler(navController, 3),
            activeRateCutterPostPaid = { NavigationHandler(navController, 3).invoke() },
            employeeMainRecharge = recharge,
            roamingViewBill = NavigationHandler(navController, 2),
            roamingRechargeButton = recharge,
            roamingPayBillButton = NavigationHandler(navController, 4),
            roamingTransferButton = NavigationHandler(navController, 5),
            onInternetRecharge = NavigationHandler(navController, 6),
            onDataPackRenewToggle = PackToggleHandler(packToggleConsumer, model, 2),
            onDataPackUseToggle = PackToggleHandler(packToggleConsumer, model, 3),
            onMinutePackRenewToggle = PackToggleHandler(packToggleConsumer, model, 0),
            onMinutePackUseToggle = PackToggleHandler(packToggleConsumer, model, 1),
            onPpuToggle = { enabled ->
                balanceActionConsumer.bindAction(payPerUseToggleCall(model, enabled))
            },
            onMinuteBuyMore = NavigationHandler(navController, 0),
            onSmsBuyMore = NavigationHandler(navController, 1),
            onLoanButtonClick = { navController.navigate(LoanRoute.LoanLandingRoute) }
        )
    }

    // The whole content sits inside the container, so any action that sets isLoading affects the
    // entire screen, not only the card that was tapped.
    CenterProgressContainer(isLoading = isLoading.value) {
        // isLoaded is passed on as topScrollAble. Every section reads it as "loading finished",
        // which stops its shimmer.
        AccountDetailsContent(
            mainBalance = mainBalance,
            topScrollAble = isLoaded,
            internetSection = internetSection,
            payPerUseSection = payPerUseSection,
            voiceSection = voiceSection,
            smsSection = smsSection,
            billingCycle = processedBillingCycle,
            listener = eventListener,
            modifier = modifier,
            topBarHeight = topBarHeight
        )
    }
}

/**
 * Scrollable account details list. The first item fades as the list scrolls, by the ratio of its
 * height to the first two items' combined height. topScrollAble tells that loading has ended, so
 * sections without data show nothing instead of a shimmer.
 */
@Composable
fun AccountDetailsContent(
    mainBalance: MainBalanceSectionUiData?,
    topScrollAble: Boolean,
    internetSection: InternetSectionUiData?,
    payPerUseSection: PayPerUseUiModel?,
    voiceSection: VoiceSectionUiData?,
    smsSection: SmsSectionUiData?,
    billingCycle: LoanDetails?,
    listener: UiEventListener,
    modifier: Modifier = Modifier,
    images: Images? = null,
    topBarHeight: Int,
    sdkInitError: Boolean = false
) {
    // Scroll animations from menu taps and the back handler are launched in this scope. They are
    // tied to the composition, not to the view model.
    val coroutineScope = rememberCoroutineScope()
    // The topBarHeight integer is passed as the initial first visible item index. The mirrored
    // index below starts at the same value, so the menu selection and back handler agree before
    // the first emission.
    val lazyListState = rememberLazyListState(topBarHeight)
    val firstVisibleItemIndex = remember { mutableIntStateOf(topBarHeight) }
    LaunchedEffect(lazyListState) {
        // Mirrors the list's first visible index into plain int state. collectLatest drops any
        // stale value when scrolling produces a newer one.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collectLatest { firstVisibleItemIndex.intValue = it }
    }
    val density = LocalDensity.current
    // -1 marks "not yet measured". The fraction treats it as missing, and the spacer clamps it to
    // zero.
    val firstItemHeight = remember { mutableIntStateOf(-1) }
    val secondItemHeight = remember { mutableIntStateOf(-1) }

    // Share of the measured height taken by the first item; 0 until both items are measured.
    val fraction = remember(secondItemHeight.intValue, firstItemHeight.intValue) {
        derivedStateOf {
            val first = firstItemHeight.intValue
            val second = secondItemHeight.intValue
            // With a first card of 300 px and a second of 600 px, the result is 300 / 900 ≈ 0.33.
            // If either height is still -1 or 0, the result is 0.
            if (first <= 0 || second <= 0) 0f else first / (first + second).toFloat()
        }
    }

    // Read once here so the Scaffold container colour matches the theme's screen background.
    val contentBackgroundColor = backgroundColor()

    Scaffold(
        modifier = modifier,
        topBar = {
            // Title bar with back, then the section menu: internet, talk and SMS select the list's
            // items 1 to 3, "more" the main balance card at the top (item 0).
            Column {
                TopAppBar(title = stringResource(R.string.menu_account_long), backgroundPainter = TopAppBars.backgroundPainter())
                // The selected tab is the first visible index shifted by three, modulo four. Item
                // 1 gives tab 0 and item 0 gives tab 3. The trailing spacer, item 4, also gives (4
                // + 3) % 4 = 3. Tapping tab i scrolls to item (i + 1) % 4, so tab 3 returns to
                // item 0.
                TopMenuBar(
                    modifier = Modifier.fillMaxWidth(),
                    selectedIndex = (firstVisibleItemIndex.intValue + 3) % 4,
                    onItemClick = { index ->
                        coroutineScope.launch { lazyListState.animateScrollToItem((index + 1) % 4) }
                    }
                )
            }
        },
        containerColor = contentBackgroundColor,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { paddingValues ->
        BackHandler(firstVisibleItemIndex.intValue > 0) {
            // Back is only intercepted while the list is scrolled away from item 0. It animates
            // back to the top, and only at the top does back reach the default handling.
            coroutineScope.launch {
                lazyListState.animateScrollToItem(0)
            }
        }
        LazyColumn(
            state = lazyListState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                Box(
                    Modifier
                        .onGloballyPositioned {
                            // A zero height is skipped so a collapsed layout pass does not reset
                            // the measured value. A zero would turn the fraction back to 0.
                            if (it.size.height > 0) {
                                firstItemHeight.intValue = it.size.height
                            }
                        }
                        .graphicsLayer {
                            // The card is fully opaque while it is the first visible item. Once
                            // scrolled past, its alpha becomes the fraction. For example, 300 and
                            // 600 px heights give an alpha of about 0.33 as it leaves the top.
                            alpha = if (firstVisibleItemIndex.intValue == 0) 1f else fraction.value
                        }
                ) {
                    MainBalanceSection(
                        data = mainBalance,
                        billingCycle = billingCycle,
                        listener = listener,
                        padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        topScrollAble = topScrollAble
                    )
                }
            }
            // The second item's height is only recorded when positive. Together with the first, it
            // forms the denominator of the fade fraction.
            item {
                InternetBalanceSection(
                    sectionData = internetSection,
                    payPerUse = payPerUseSection,
                    eventListener = listener,
                    modifier = Modifier
                        .animateItem()
                        .onGloballyPositioned {
                            if (it.size.height > 0) {
                                secondItemHeight.intValue = it.size.height
                            }
                        },
                    sectionPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    padding = PaddingValues(end = 16.dp),
                    loading = topScrollAble
                )
            }
            item {
                MinuteBalanceSection(
                    data = voiceSection,
                    eventListener = listener,
                    modifier = Modifier
                        .animateItem(),
                    values = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    headerPadding = PaddingValues(end = 16.dp),
                    loading = topScrollAble
                )
            }
            item {
                SmsBalanceSection(
                    data = smsSection,
                    listener = listener,
                    modifier = Modifier
                        .animateItem(),
                    padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    contentPadding = PaddingValues(end = 16.dp),
                    topScrollAble = topScrollAble
                )
            }
            item {
                // Adds trailing space equal to the main balance card's height. coerceAtLeast(0)
                // turns the unmeasured -1 into zero height instead of a negative size.
                Spacer(
                    modifier = Modifier.height(
                        with(density) { firstItemHeight.intValue.coerceAtLeast(0).toDp() }
                    )
                )
            }
        }
    }
}

/**
 * Main balance card: the prepaid or postpaid header (a shimmer while loading), then the loan alert,
 * employee balances, outstanding bill, rate cutter, base rates and roaming blocks.
 */
@Composable
fun MainBalanceSection(
    data: MainBalanceSectionUiData?,
    billingCycle: LoanDetails?,
    listener: UiEventListener,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    topScrollAble: Boolean
) {
    // The header shows the prepaid or postpaid summary and hides its shimmer once topScrollAble is
    // true. The content slot builds a composable from the balance data, billing cycle and
    // listener, then invokes it in place.
    BalanceSection(
        modifier = modifier,
        contentPadding = padding,
        header = {
            MainBalanceSectionBody(
                balanceSection = data,
                hideShimmer = topScrollAble,
                eventListener = listener
            )
        },
        content = {
            AccountDetailsScreenKtMainBalanceSection2(data, billingCycle, listener).invoke()
        }
    )
}

/**
 * SMS card: header with a buy button (a shimmer while loading), then one row per SMS pack.
 */
@Composable
fun SmsBalanceSection(
    data: SmsSectionUiData?,
    listener: UiEventListener,
    modifier: Modifier,
    padding: PaddingValues,
    contentPadding: PaddingValues,
    topScrollAble: Boolean
) {
    // Both slots build their composables from the SMS data and invoke them immediately. Only the
    // header also takes the content padding and topScrollAble. topScrollAble decides between the
    // shimmer and the loaded header.
    BalanceSection(
        modifier = modifier,
        contentPadding = padding,
        header = {
            AccountDetailsScreenKtSmsBalanceSection1(data, listener, contentPadding, topScrollAble).invoke()
        },
        content = {
            AccountDetailsScreenKtSmsBalanceSection2(data).invoke()
        }
    )
}
