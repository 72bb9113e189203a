/*
 * Shows a modal bottom sheet that summarises a pending balance transfer: the total amount, the
 * fee, the sender's balance before and after, and one card per qualifying recipient.
 * TransferDetailsBottomSheet is only a shell. BottomsheetContent reads every figure from the
 * Hilt-provided BalanceTransferViewModel, using its breakdownMap, eligibility and mainBalanceFlow
 * streams plus totalAmount and totalWithFee. The same filter (no error, a number passing
 * isValidBdPhone, an amount present) decides both which entries add a fee and which get a
 * RecipientRow, so the two checks must change together. DetailRow draws each label and value pair,
 * and the caller's buttons sit below the scrolling card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.BottomShadow
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textMdSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmRegular
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * The caller owns visibility: onDismiss only reports a dismiss request, and the sheet disappears
 * only once the caller passes isVisible as false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferDetailsBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    bottomButtonsRow: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // When hidden, nothing is composed, so the sheet state is dropped and reopening starts a
    // fresh, fully expanded sheet.
    if (!isVisible) return

    // skipPartiallyExpanded opens the sheet straight to full height. A swipe down or a tap on the
    // scrim calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = secondaryColor(),
    ) {
        BottomsheetContent(bottomButtonsRow)
    }
}

@Composable
fun BottomsheetContent(bottomButtonsRow: @Composable () -> Unit) {
    // hiltViewModel resolves the instance against the current ViewModelStoreOwner, and every
    // figure on the sheet comes from it.
    val viewModel: BalanceTransferViewModel = hiltViewModel()
    val transferAmount = viewModel.totalAmount()

    // Fee is charged once per error-free recipient with a valid number and an amount
    var totalFee = 0F
    // A null eligibility, or one without a fee, leaves this null, and the loop below then adds 0
    // per recipient.
    val eligibilityFee = viewModel.eligibility.collectAsStateWithLifecycle().value?.fee
    viewModel.breakdownMap.collectAsStateWithLifecycle().value.entries.forEach {
        val number = it.value.msisdn
        // As in the recipient list below, only entries whose hasError is false count. A missing
        // eligibility counts as a fee of 0. For example, 3 entries where 2 qualify, with a fee of
        // 5, give 10.0.
        if (it.value.hasError == false && number != null && number.isValidBdPhone() && it.value.amount != null) totalFee += (eligibilityFee ?: 0).toFloat()
    }


    // Starts as null, so until a balance arrives both balance rows get a null value and DetailRow
    // shows only their labels.
    val balanceFlow = viewModel.mainBalanceFlow.collectAsStateWithLifecycle(initialValue = null)

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.transfer_details),
            color = hintColor(),
            style = MaterialTheme.typography.textLgSemiBold
        )
        BottomShadow(modifier = Modifier.padding(16.dp)) {
            // The card is capped at 350dp and scrolls inside that cap, so a long recipient list
            // cannot push the buttons off the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 350.dp)
                    .background(backgroundColor(), RoundedCornerShape(16.dp))
                    .padding(24.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Row {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp)
                    ) {
                        DetailRow(
                            modifier = Modifier
                                .padding(end = 24.dp),
                            label = stringResource(R.string.transfer_amount),
                            value = transferAmount.toString().localizeComposable()
                        )
                        // If the balance reports isVisible() as true, the show_number_replacement
                        // string replaces the figure. Otherwise the amount goes through
                        // formatNumber.
                        DetailRow(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            label = stringResource(R.string.balance_without_transfer_fee),
                            value = if (balanceFlow.value?.isVisible() == true) stringResource(R.string.show_number_replacement)
                            else balanceFlow.value?.getAmount()?.let { formatNumber(it) }
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                    ) {
                        DetailRow(
                            modifier = Modifier,
                            label = stringResource(R.string.transfer_fee),
                            value = totalFee.toString().localizeComposable()
                        )
                        // The remaining balance is the balance amount minus totalWithFee. For
                        // example, 500 minus 105 gives 395, which is localised before display.
                        DetailRow(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            label = stringResource(R.string.remaining_balance),
                            value = if (balanceFlow.value?.isVisible() == true) stringResource(R.string.show_number_replacement)
                            else balanceFlow.value?.let { it.getAmount() - viewModel.totalWithFee() }?.toString()?.localizeComposable()
                        )
                    }
                }

                val breakdowns = viewModel.breakdownMap.collectAsStateWithLifecycle().value
                // This must stay identical to the condition in the fee loop above, or the listed
                // recipients would not match the fee total.
                val validBreakdowns = breakdowns.filter {
                    it.value.hasError == false && it.value.msisdn?.isValidBdPhone() == true && it.value.amount != null
                }

                // With no qualifying entries, the divider and the recipients heading are left out
                // as well.
                if (validBreakdowns.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 24.dp),
                        color = colorResource(R.color.divider_grey)
                    )
                    Text(
                        text = stringResource(R.string.transfer_recipients),
                        color = hintColor(),
                        style = MaterialTheme.typography.textMdBold
                    )
                    // Each qualifying entry emits one recipient card in map iteration order. The
                    // returned list is not used.
                    validBreakdowns.map { RecipientRow(it.value) }
                }
            }
        }
        // The buttons sit outside the scrolling card, so they stay in view whatever the list
        // length.
        bottomButtonsRow()
    }
}

@Composable
fun DetailRow(label: String?, value: String?, modifier: Modifier) {
    Column(modifier = modifier) {

        label?.let {
            Text(
                text = it,
                color = rowColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.textSmRegular
            )
        }
        value?.let {
            Text(
                text = stringResource(R.string.bdt_placeholder, it),
                modifier = Modifier.padding(top = 8.dp),
                color = hintColor(),
                style = MaterialTheme.typography.textMdSemiBold
            )
        }
    }
}

@Composable
fun RecipientRow(value: Breakdown) {

    // In inspection mode no view model is created, so eligibilityState is null and the fee cannot
    // be read from it.
    val viewmodel = if (isInspectionMode()) {
        null
    } else {
        hiltViewModel<BalanceTransferViewModel>()
    }


    val eligibilityState = viewmodel?.eligibility?.collectAsStateWithLifecycle()

    val lightCardColor = colorResource(R.color.transfer_card_bg_grey_light)
    // The light card colour is used unless isDarkTheme reports a dark theme.
    val cardColor = if (isDarkTheme()) colorResource(R.color.transfer_card_bg_grey) else lightCardColor

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .background(
                cardColor,
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {

        // The contact name wins, and the number is the fallback. If both are null, the card has no
        // title line.
        val displayTitle = value.contactName ?: value.msisdn

        displayTitle?.let {
            Text(
                text = it.localizeComposable(),
                modifier = Modifier.padding(bottom = 8.dp),
                color = hintColor(),
                style = MaterialTheme.typography.textMdMedium,
            )
        }


        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            DetailRow(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .weight(1f),
                label = stringResource(R.string.transfer_amount),
                value = value.amount.toString().localizeComposable()
            )
            // BottomsheetContent passes only entries whose hasError is false, so there the
            // eligibility fee is shown. For any other entry the fee shows 0.
            DetailRow(
                modifier = Modifier.weight(1f), label = stringResource(R.string.transfer_fee), value = (if (value.hasError == false) {
                    eligibilityState?.value?.fee
                } else 0).toString().localizeComposable()
            )
        }
    }
}
