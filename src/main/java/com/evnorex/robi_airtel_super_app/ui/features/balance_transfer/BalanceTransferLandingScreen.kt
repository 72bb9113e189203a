/*
 * Builds the balance transfer landing screen, a scrolling list of number-and-amount entries that
 * sits above a note and a transfer section. The entries come from the view model's breakdownMap,
 * keyed by an integer id. The screen seeds that map from the optional landing model and lets the
 * user add further entries while canAddMoreMsisdns allows it. The view model is initialized once
 * through a user-action consumer. An HTTP failure reported by the consumer stores a CommonError,
 * and while that error is set the screen shows an error view in place of the list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.BalanceTransferEligibilityResponse
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel.BalanceTransferLandingModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.BalanceTransferInputField
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.keyboardAsState
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.ui.theme.displaySmKhand
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import retrofit2.HttpException

/**
 * The screen gets its view model from Hilt. Eligibility and breakdowns are collected as
 * lifecycle-aware State objects, so they can be passed straight to canAddMoreMsisdns.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BalanceTransferLandingScreen(
    modifier: Modifier,
    data: BalanceTransferLandingModel? = null,
) {
    val analyticsManager = currentAnalyticsManager()
    val balanceTransferViewModel: BalanceTransferViewModel = hiltViewModel()
    val eligibility = balanceTransferViewModel.eligibility.collectAsStateWithLifecycle()
    val breakdowns = balanceTransferViewModel.breakdownMap.collectAsStateWithLifecycle()
    // While this is non-null the Scaffold body shows the error layout in place of the list. It is
    // only ever set by the consumer's onError.
    var error by remember { mutableStateOf<CommonError.Error?>(null) }
    val scrollState = rememberLazyListState()
    val isKeyboardOpen by keyboardAsState()

    // Only HttpException is listed in the consumer's exception set. Its onError handler keeps the
    // CommonError so the UI can show its title and message.
    val consumer = autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        onError = { _, commonError -> error = commonError },
    )
    // Initialization runs through the consumer so that any failure it reports goes to the onError
    // handler above.
    consumer.launchOnce(Unit) {
        balanceTransferViewModel.initialize()
    }

    val focusManager = LocalFocusManager.current

    // This is recomputed on every recomposition, so it follows the latest breakdowns and
    // eligibility values.
    val canAddMore = canAddMoreMsisdns(breakdowns, eligibility)

    // The lambda is remembered with canAddMore as its key, so a new instance is created only when
    // that flag flips. Focus is cleared before adding so the keyboard does not stay attached to
    // the previous field.
    val onAddNumber: () -> Unit = remember(canAddMore) {
        {
            focusManager.clearFocus()
            balanceTransferViewModel.addBreakdown()
        }
    }

    // Runs once when the screen enters composition. It adds one recharge-type Breakdown per item
    // of the passed-in model, so a screen opened with three prefilled items starts with three
    // entries. With null data nothing is added.
    LaunchedEffect(Unit) {
        data?.items?.forEach { item ->
            balanceTransferViewModel.addBreakdown(
                Breakdown(
                    msisdn = item.msisdn,
                    contactName = item.name,
                    amount = item.amount,
                    rechargeType = Rechargetype.recharge
                ),
            )
        }
    }

    // Hide the keyboard as soon as the list starts scrolling
    LaunchedEffect(scrollState.isScrollInProgress) {
        // The effect restarts each time isScrollInProgress changes, but it only acts on the change
        // to true.
        if (scrollState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    Scaffold(
        modifier = modifier, topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(R.string.balance_transfer))
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = primaryColor(),
                    titleContentColor = onPrimaryColor(),
                    navigationIconContentColor = onPrimaryColor(),
                    actionIconContentColor = onPrimaryColor()
                )
            )
        }) { padding ->
        if (error != null) {
            // The error layout shows an animation, the error title and the error message, each
            // falling back to the generic something-went-wrong string when null.
            Column(
                modifier = modifier
                    .imePadding()
                    .padding(padding)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                errorLottie(modifier = Modifier.padding(top = 16.dp))
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = error?.title ?: stringResource(R.string.something_went_wrong),
                    style = MaterialTheme.typography.displaySmKhand,
                    color = primaryColor(),
                )
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = error?.message ?: stringResource(R.string.something_went_wrong),
                    color = onPrimaryColor(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.textSm
                )
                // The controller is read inside the composable scope because the onClick lambda
                // below cannot call composables. Its action pops the root back stack.
                val controller = rootNavHostController()
                PrimaryCta(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    onClick = {
                        controller.popBackStack()
                    },
                    text = stringResource(id = R.string.retry),
                )
            }
        } else {
            // Tapping any empty area of the form clears focus, which closes the keyboard.
            Column(
                modifier = modifier
                    .padding(padding)
                    .imePadding()
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
                verticalArrangement = Arrangement.Top,
            ) {
                // The weight makes the list take all the height left after the note and transfer
                // section, so those stay pinned at the bottom.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                ) {
                    // Entries are sorted by their integer id so the display order stays stable
                    // whatever order the map iterates in. For example, ids 2, 0, 1 are shown as 0,
                    // 1, 2. The result is remembered against the entry set and rebuilt when it
                    // changes.
                    val sortedItem = remember(breakdowns.value.entries) {
                        breakdowns.value.entries.toMutableList().sortedBy { it.key }
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = scrollState,
                        contentPadding = PaddingValues(top = 32.dp),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // Each field receives only its breakdown id. Suggestions are enabled only
                        // on the last entry, so with three entries only index 2 shows them.
                        itemsIndexed(sortedItem) { index, breakdown ->
                            BalanceTransferInputField(
                                modifier = Modifier.padding(top = 8.dp),
                                breakdownId = breakdown.key,
                                rechargeType = Rechargetype.recharge,
                                showSuggestions = sortedItem.lastIndex == index,
                            )
                        }
                        item {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                // Passing a null onClick when no more numbers may be added leaves
                                // the add button without an action. Its eligibility is checked
                                // again here against the current state values.
                                SecondaryOutlinedColoredCta(
                                    modifier = Modifier
                                        .align(Alignment.End)
                                        .padding(top = 16.dp),
                                    onClick = if (canAddMoreMsisdns(breakdowns, eligibility)) onAddNumber else null,
                                    text = stringResource(R.string.add_another_robi_airtel_number),
                                    leadingIcon = R.drawable.ic_add,
                                )
                            }
                        }
                    }
                }
                // The note and the transfer section are hidden while the keyboard is open, leaving
                // more room for the entry fields.
                AnimatedVisibility(visible = !isKeyboardOpen) {
                    Text(
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(R.string.balance_transfer_note),
                        style = MaterialTheme.typography.textSm,
                    )
                }
                // the total with its fee and the transfer button, below the note
                AnimatedVisibility(visible = !isKeyboardOpen, content = transferNowSectionLambda)
            }
        }
    }
}

// Another number may be added only when every entry is complete and the eligibility limit is not reached
fun canAddMoreMsisdns(
    breakdowns: State<Map<Int, Breakdown>>, eligibility: State<BalanceTransferEligibilityResponse?>,
): Boolean {
    // An entry counts as incomplete if it is flagged with an error, has a null or empty msisdn, or
    // has a null amount.
    val uncompletedBreakdowns = breakdowns.value.values.filter {
        it.hasError == true || it.msisdn.isNullOrEmpty() || it.amount == null || it.msisdn.toString().isEmpty()
    }
    // With eligibility not yet loaded (null) the result is always false, even if every entry is
    // complete.
    if (eligibility.value != null && uncompletedBreakdowns.isEmpty()) {
        // When the response has no maxMsisdnLimit the limit falls back to 5. With that limit, four
        // complete entries return true and five return false.
        if (breakdowns.value.values.size < (eligibility.value?.maxMsisdnLimit ?: 5)) {
            return true
        }
    }
    // This is reached when eligibility is null, when any entry is incomplete, or when the count
    // has reached the limit.
    return false
}
