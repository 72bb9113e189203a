/*
 * Builds the amount-recharge tab as one lazy column, with the bottom pay sheet below it. The
 * picker rows come first, then the add-number button, the payment methods and the suggested packs.
 * The view model's flows are collected as lifecycle-aware State and passed into small item
 * classes, whose LazyItemScope invoke extensions are called through with(). Focus is cleared on
 * taps and while scrolling, and the list jumps to the top the first time rows appear.
 * canAddRechargeNumber holds the shared rule for whether another number may be added.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.suggestion.RechargeSpecificOfferResponse
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.PayNowBottomSheet
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberImeVisible
import retrofit2.HttpException

@Composable
fun AmountRechargeTab(
    modifier: Modifier,
    rechargeType: Rechargetype,
    outerListState: LazyListState,
    tabsListState: LazyListState,
    route: RechargeRoute.RechargeDestinationRoute,
    viewModel: AmountRechargeViewModel,
    isPagerScrolling: Boolean
) {
    val scrollState = rememberLazyListState()
    val currentFocus = LocalFocusManager.current

    val imeVisible by rememberImeVisible()
    val analyticsManager = currentAnalyticsManager()

    val payTypeState = viewModel.profileState.collectAsStateWithLifecycle()
    val isBtnLoading = viewModel.isSubmitting.collectAsStateWithLifecycle()
    val rechargeDataState = viewModel.rechargeInfo.collectAsStateWithLifecycle()

    val breakdowns = viewModel.validatedBreakdowns.collectAsStateWithLifecycle()
    // This is evaluated on every recomposition. It is used only as the remember key below, so the
    // click lambda is rebuilt whenever the add rule flips.
    val canAdd = canAddRechargeNumber(breakdowns, rechargeDataState)

    val onContinueClick = remember(canAdd) {
        {
            viewModel.addRechargeNumberField(currentFocus, analyticsManager)
        }
    }

    // Hands the retry controller an auto consumer tied to this composition's coroutine scope. Its
    // onError does nothing, so errors raise no UI here.
    viewModel.retryController.rememberAutoConsumer(
        autoUserActionConsumer<Any>(
            scope = rememberCoroutineScope(),
            onError = { _, _ -> },
        )
    )

    val breakdownsEntryList = breakdowns.value.entries

    // Memoize sorting
    val sortedItem = remember(breakdownsEntryList) {
        breakdowns.value.entries.sortedBy { it.key }
    }

    val suggestedOffersConsumer = autoUserActionConsumer<RechargeSpecificOfferResponse>(
        exceptions = hashSetOf(HttpException::class)
    )

    // The consumer's result is read here, so a new result recomposes the tab and reaches
    // PacksYouMayLikeItem as its offer.
    val suggestedOffersModel = suggestedOffersConsumer.state.value
    // The Unit key binds the fetch once each time the tab enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        suggestedOffersConsumer.bindAction {
            viewModel.fetchRechargeSpecificOffers()
        }
    }

    val isActuallyScrolling = scrollState.isScrollInProgress || isPagerScrolling
    // Remove focus while scrolling
    LaunchedEffect(isActuallyScrolling) {

        // The effect restarts each time the combined flag flips. The check inside clears focus
        // only when scrolling starts, not when it stops.
        if (scrollState.isScrollInProgress || isPagerScrolling) {
            currentFocus.clearFocus()
        }
    }

    // A tap anywhere in the column clears focus, taking it off any focused input.
    Column(
        modifier = modifier.systemBarsPadding().fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { currentFocus.clearFocus() }) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight gives the list all the height left over by the pay sheet. The loading flag
        // comes from the view model's isSubmitting.
        CenterProgressContainer(
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            isLoading = isBtnLoading.value
        ) {
            Box {
                LazyColumn(
                    state = scrollState,
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // list of all the added fields of recharge amount
                    itemsIndexed(sortedItem) { index, item ->
                        with(AmountPickerItem(sortedItem, rechargeType)) {
                            invoke(index, item)
                        }
                    }
                    item {
                        with(AmountRechargeCtaItem(onContinueClick, breakdowns, rechargeDataState)) {
                            invoke()
                        }
                    }

                    item {
                        with(
                            PaymentMethodsItem(
                                listState = tabsListState,
                                rechargeDataState = rechargeDataState
                            )
                        ) {
                            invoke()
                        }
                    }

                    item {
                        with(
                            PacksYouMayLikeItem(
                                viewModel = viewModel,
                                consumer = suggestedOffersConsumer,
                                listState = outerListState,
                                payTypeState =  payTypeState,
                                offer = suggestedOffersModel
                            )
                        ) {
                            invoke()
                        }
                    }
                }
            }
        }
        // The pay sheet is hidden while the soft keyboard is visible, so it does not crowd the
        // amount fields.
        AnimatedVisibility(visible = !imeVisible) {
            PayNowBottomSheet(rechargeRoute = route)
        }

        // The flag is remembered only while this composition lives, so the one-time scroll can
        // happen again after the tab leaves and re-enters composition.
        var autoScrolledOnce by remember { mutableStateOf(false) }

        LaunchedEffect(sortedItem) {
            // Later changes to the rows do not scroll the list back once the first non-empty list
            // has been shown.
            if (sortedItem.isNotEmpty() && !autoScrolledOnce) {
                scrollState.scrollToItem(0)
                autoScrolledOnce = true
            }
        }
    }
}

/**
 * Decides whether another recharge number may be added. It returns false until the recharge info
 * is loaded, and false while any breakdown has hasError true; a null hasError counts as no error.
 * Otherwise the count must stay below maxAllowedRechargeNumber, or below 10 when that is null. For
 * example, with a limit of 4, three breakdowns give true and four give false.
 */
fun canAddRechargeNumber(
    breakdowns: State<Map<Int, Breakdown>>,
    rechargeDataState: State<RechargeInfoResponse?>
): Boolean =
    if (rechargeDataState.value == null) false else {
        val hasAnyError = breakdowns.value.values.any { it.hasError == true }
        if (hasAnyError) false else breakdowns.value.values.size < (rechargeDataState.value?.maxAllowedRechargeNumber ?: 10)
    }
