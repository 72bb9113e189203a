package com.evnorex.robi_airtel_super_app.ui.features.account_details

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.BuildConfig
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.RoamingPayBillDialog
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Collects the view model's section flows and wires user actions to navigation or view model
 * calls. topBarHeight is passed down as the list's starting item index.
 */
@Composable
fun AccountDetailsScreen(
    modifier: Modifier = Modifier,
    model: AccountDetailsViewModel = hiltViewModel(),
    topBarHeight: Int
) {
    val context = LocalContext.current
    val url by model.url.collectAsStateWithLifecycle()
    val balance by model.balance.collectAsStateWithLifecycle()
    val packToggleEvents by model.packToggleEvents.collectAsStateWithLifecycle()
    val mainBalance by model.mainBalance.collectAsStateWithLifecycle()
    // Set true only by fetchAllConsumer's onError, whose error types are limited to HttpException.
    // Nothing on this screen sets it back to false.
    val sdkError = remember { mutableStateOf(false) }

    val internetSection by model.internetSection.collectAsStateWithLifecycle()
    val smsSection by model.smsSection.collectAsStateWithLifecycle()
    val voiceSection by model.voiceSection.collectAsStateWithLifecycle()
    val payPerUseSection by model.payPerUseSection.collectAsStateWithLifecycle()
    val processedBillingCycle by model.processedBillingCycle.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()

    // Shared by the pack-toggle and balance-action consumers. Whichever reports last decides
    // whether the progress overlay shows.
    val isLoading = remember { mutableStateOf(false) }

    // The consumer wraps model::fetchData and is handed to fetchAll together with
    // fetchAllConsumer.
    val fetchDataConsumer = model.actionConsumerProvider.rememberConsumer(model::fetchData)

    // for auto consume pack-toggle event
    val packToggleConsumer = autoUserActionConsumer<InternetPackToggleResponse>(
        scope = model.viewModelScope,
        onLoading = { isLoading.value = it }
    )

    // Keyed on the result value, so a toast shows once per new result. A result without a message
    // shows nothing.
    LaunchedEffect(packToggleConsumer.state.value) {
        packToggleConsumer.state.value?.message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

    // for auto consume balance action event
    val balanceActionConsumer = autoUserActionConsumer<Any>(
        scope = model.viewModelScope,
        onLoading = { isLoading.value = it }
    )

    // for auto consume multiple parallel events
    val fetchAllConsumer = autoUserActionConsumer<Any>(
        exceptions = hashSetOf(HttpException::class),
        scope = model.viewModelScope,
        onError = { _, _ -> sdkError.value = true }
    )

    // Unit key: fetchAll runs once when this screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        model.fetchAll(fetchDataConsumer, fetchAllConsumer)
    }

    val navController = currentNavController()
    val callback = LocalUriHandler.current

    var showRoamingPayBillDialog by remember { mutableStateOf(false) }

    // Keyed on navController, url and balance because the lambdas capture url and balance
    // directly. Without these keys, recharge navigation would use stale values.
    val eventListener = remember(navController, url, balance) {
        UiEventListener(
            onRoamingRechargeClick = {
                navController.navigateToPackageOrRoamingRecharge(
                    rechargeNumber = url,
                    isCrossRecharge = false
                )
            },
            onBackClick = { navController.safeNavigateUp() },
            onAddBalance = {
                navController.navigateToPackageOrRoamingRecharge(
                    rechargeNumber = url,
                    amount = balance
                )
            },
            onBannerClick = { route -> navController.navigate(route) },
            openWebUrlInApp = { link -> navController.openWebUrlInApp(link) },
            onViewMorePackagesClick = {
                navController.navigateToPackageOrRoamingRecharge(
                    rechargeNumber = url,
                    isCrossRecharge = false
                )
            },
            onEmiapply = { navController.openWebUrlInApp(WebViewUrlState.emiLoanUrl) },
            onRechargeClick = {
                if (it.payStatus == PayStatus.DUE) {
                    // Only a DUE pay status opens the dialog. Any other status makes the recharge
                    // click a no-op here.
                    showRoamingPayBillDialog = true
                }
            },
            onRoamingSubscriptionClick = {
                showRoamingPayBillDialog = true
            },
            onSimRecharge = { number -> navController.navigateToPackageOrRoamingRecharge(number) },
            onRechargeHistory = { number -> navController.navigateToTransaction(number) },
            onInternetPackToggle = { pack -> model.onInternetPackToggle(pack, packToggleConsumer) },
            onVideoProcessWebClick = { model.onVideoProcessWebClick(packToggleConsumer) },
            onVideoPlayWebClick = { model.onVideoPlayWebClick(packToggleConsumer) },
            onInfoDialogConfirm = { model.onInfoDialogConfirm(packToggleConsumer) },
            onClickBalanceAction = { action -> model.onBalanceAction(action, balanceActionConsumer) },
            onInfoClick = { navController.navigate(NavRoutes.InfoRoute.AccountSize) },
            onPackClick = { navController.navigate(NavRoutes.InfoRoute.AccountDetailsPacks) },
            onLoanClick = {
                navController.handleLoanAction(
                    uriHandler = callback,
                    context = context,
                    loanDetails = processedBillingCycle
                )
            }
        )
    }

    // The progress overlay wraps the whole content, so pack-toggle and balance-action calls cover
    // the screen while they run.
    CenterProgressContainer(isLoading = isLoading.value) {
        AccountDetailsContent(
            mainBalance = mainBalance,
            topScrollAble = sdkError.value,
            internetSection = internetSection,
            payPerUseSection = payPerUseSection,
            voiceSection = voiceSection,
            smsSection = smsSection,
            billingCycle = processedBillingCycle,
            listener = eventListener,
            modifier = modifier,
            images = packToggleEvents,
            topBarHeight = topBarHeight,
            sdkInitError = isRefreshing
        )
    }

    // Always composed; visibility comes from the flag, and dismissing clears it so the next DUE
    // recharge or roaming subscription click can reopen it.
    RoamingPayBillDialog(
        isVisible = showRoamingPayBillDialog,
        onDismiss = { showRoamingPayBillDialog = false }
    )
}

/**
 * Scrollable account details list. The first item fades as the list scrolls, by the ratio of its
 * height to the first two items' combined height. topScrollAble carries sdkError, and sdkInitError
 * carries the refreshing flag.
 */
@Composable
fun AccountDetailsContent(
    mainBalance: MainBalanceSectionUiData,
    topScrollAble: Boolean,
    internetSection: InternetSectionUiData,
    payPerUseSection: PayPerUseUiModel,
    voiceSection: VoiceSectionUiData,
    smsSection: SmsSectionUiData,
    billingCycle: LoanDetails,
    listener: UiEventListener,
    modifier: Modifier = Modifier,
    images: Images? = null,
    topBarHeight: Int,
    sdkInitError: Boolean = false
) {

    val coroutineScope = rememberCoroutineScope()
    // The Int is passed as the list's initial first visible item index, and the mirrored index
    // below starts at the same value. That way, if it is above 0, BackHandler is enabled before
    // the first snapshot emission.
    val lazyListState = rememberLazyListState(topBarHeight)
    val firstVisibleItemIndex = remember { mutableIntStateOf(topBarHeight) }
    // Mirrors the list index into a state so BackHandler and graphicsLayer can read it.
    // collectLatest drops stale values if indices arrive faster than they are written.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collectLatest { firstVisibleItemIndex.intValue = it }
    }
    val density = LocalDensity.current
    // -1 marks "not measured yet". The fraction treats any value of 0 or below as unmeasured.
    val firstItemHeight = remember { mutableIntStateOf(-1) }
    val secondItemHeight = remember { mutableIntStateOf(-1) }

    // Share of the measured height taken by the first item; 0 until both items are measured.
    val fraction = remember(secondItemHeight.intValue, firstItemHeight.intValue) {
        derivedStateOf {
            val first = firstItemHeight.intValue
            val second = secondItemHeight.intValue
            // With first = 300 px and second = 700 px this gives 300 / 1000 = 0.3. Either side
            // still at -1 or 0 gives 0.
            if (first <= 0 || second <= 0) 0f else first / (first + second).toFloat()
        }
    }

    val contentBackgroundColor = AccountDetailsBrandUi.bottomContainerColor()

    Scaffold(
        modifier = modifier,
        topBar = {},
        containerColor = contentBackgroundColor,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { paddingValues ->
        BackHandler(firstVisibleItemIndex.intValue > 0) {
            // While scrolled past the first item, back scrolls the list to the top instead of
            // leaving the screen. At index 0 the handler is disabled and back falls through.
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
                            // Zero heights are ignored so a transient empty measurement doesn't
                            // reset the fraction to 0.
                            if (it.size.height > 0) {
                                firstItemHeight.intValue = it.size.height
                            }
                        }
                        .graphicsLayer {
                            // At the top the first item is fully opaque. Once the first visible
                            // index moves past it, alpha drops to the measured share, for example
                            // 0.3.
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
            item {
                InternetBalanceSection(
                    listener = listener,
                    data = internetSection,
                    topScrollAble = topScrollAble,
                    payBill = {
                        AnimatedContent(
                            targetState = payPerUseSection.isValidToShow,
                            label = "bill",
                            transitionSpec = {
                                fadeIn(tween(200)) + expandVertically(
                                    animationSpec = tween(
                                        200
                                    )
                                ) togetherWith fadeOut() + shrinkVertically(
                                    animationSpec = tween(200)
                                )
                            }
                        ) { isSimFound ->
                            if (isSimFound) {
                                // Shown only while isValidToShow is true. Entering fades and
                                // expands over 200 ms; leaving fades and shrinks.
                                BillPaySection(
                                    data = payPerUseSection,
                                    listener = listener,
                                    modifier = Modifier.padding(
                                        horizontal = 16.dp,
                                        vertical = 8.dp
                                    ),
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .animateItem()
                        .onGloballyPositioned {
                            // Zero heights are ignored, as for the first item, so the fraction
                            // keeps the last real measurement.
                            if (it.size.height > 0) {
                                secondItemHeight.intValue = it.size.height
                            }
                        }
                )
            }
            item {
                SmsBalanceSection(
                    data = smsSection,
                    listener = listener,
                    modifier = Modifier
                        .animateItem(),
                    padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    topScrollAble = topScrollAble
                )
            }
            item {
                VoiceBalanceSection(
                    data = voiceSection,
                    listener = listener,
                    modifier = Modifier
                        .animateItem()
                )
            }
            item {
                AppFooter(
                    version = BuildConfig.VERSION_NAME,
                    sdkInitError = sdkInitError
                )
            }
            // Trailing space equal to the first item's height. coerceAtLeast(0) keeps the -1
            // sentinel from becoming a negative height before measurement, and density converts
            // pixels to dp.
            item {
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
 * Main balance card: header with balance and pack status row, optional primary action, and a
 * footer whose claim click goes through onRechargeClick with the billing cycle.
 */
@Composable
fun MainBalanceSection(
    data: MainBalanceSectionUiData,
    billingCycle: LoanDetails,
    listener: UiEventListener,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    topScrollAble: Boolean
) {
    BalanceSection(
        modifier = modifier,
        padding = padding,
        header = {
            BalanceSectionHeader(
                title = data.title,
                balance = data.balance,
                lastUpdate = data.lastUpdate ?: "",
                icon = {
                    AppAsyncImage(
                        modifier = Modifier.size(32.dp),
                        model = data.icon
                    )
                },
                isLoading = data.isLoading
            )
            BalancePackStatusRow(
                data = data,
                modifier = Modifier.fillMaxWidth(),
                onViewMoreClick = listener.onViewMorePackagesClick,
                onToggleChange = listener.onInternetPackToggle,
                topScrollAble = topScrollAble
            )
        },
        content = {
            val primaryAction = data.primaryAction
            if (primaryAction != null && primaryAction.isValid()) {
                BalancePrimaryActionButton(
                    action = primaryAction,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = listener.onClickBalanceAction
                )
            }
            BalanceSectionFooter(
                data = billingCycle,
                onClaimClick = {
                    listener.onRechargeClick(billingCycle)
                },
                onNotifyClick = { listener.onEmiapply() }
            )
        }
    )
}

/**
 * SMS card with a buy button that opens buyLink in the in-app web view. Null entries in
 * availableSms are shown as empty strings, so they keep their place in the formatted text.
 */
@Composable
fun SmsBalanceSection(
    data: SmsSectionUiData,
    listener: UiEventListener,
    modifier: Modifier,
    padding: PaddingValues,
    contentPadding: PaddingValues,
    topScrollAble: Boolean
) {
    BalanceSection(
        modifier = modifier,
        padding = padding,
        header = {
            BalanceSectionHeader(
                title = data.title,
                icon = {
                    AppAsyncImage(
                        model = data.icon,
                        modifier = Modifier.size(32.dp)
                    )
                },
                topScrollAble = topScrollAble
            )
            BalanceActionButton(
                onClick = { listener.openWebUrlInApp(data.buyLink) },
                containerColor = AccountDetailsBrandUi.accountDetailsSmsBuyButtonContainerColor(),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = contentPadding
            ) {
                // Decorative icon; the button text next to it carries the meaning, so
                // contentDescription is null.
                Icon(
                    painter = painterResource(R.drawable.info_circle),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )

                // 4 dp gap between the icon and the buy text.
                Spacer(modifier = Modifier.size(4.dp))

                Text(
                    text = data.buyButtonText,
                    color = AppTheme.brandBaseColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        content = {
            Text(
                text = data.availableSms.map { it ?: "" }.formatToDynamicText(
                    highlightColor = AccountDetailsBrandUi.accountDetailsBalanceHighlightColor()
                )
            )
        }
    )
}
