/*
 * Draws the auto-pay set-up form and its dropdown sheet from state the caller owns, reporting
 * every edit back through callbacks. The only local state is which settlement's dropdown is open.
 * A card's trigger sets that index, and the sheet's select or dismiss clears it. Settlement cards,
 * the selectedItems keys, selectedSchedulerIndex and the sheet all refer to the same position in
 * settlements.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPayDropdownBottomSheet
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPayMobileAmountInput
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPaySettlementCard
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toTextFieldValue

/**
 * The auto-pay form: number and amount, suggested amounts, one card per settlement type (the
 * selected one with its chosen dropdown entry) and the next button. While the settlements load,
 * skeleton cards stand in for the form.
 */
@Composable
fun AutoPayConfigureLandingContent(
    modifier: Modifier,
    msisdn: String,
    amount: TextFieldValue,
    settlements: List<Settlement?>?,
    selectedSchedulerIndex: Int,
    onMsisdnChange: (String) -> Unit,
    onAmountChange: (TextFieldValue) -> Unit,
    onTabSelected: (Int) -> Unit,
    onClearAmount: () -> Unit,
    onSubmit: () -> Unit,
    profile: ProfileResponse?,
    suggestions: List<Int>?,
    selectedItems: HashMap<Int, DropdownItem?>,
    onItemSelected: (Int, DropdownItem?) -> Unit,
    isLoading: Boolean,
    mobileNumberError: String?,
    amountError: String?,
    onAmountValidate: (TextFieldValue) -> Unit,
    onMsisdnValidate: (String) -> Unit,
) {
    // Index of the settlement whose dropdown sheet is open; null while no sheet shows.
    val sheetIndex = remember { mutableStateOf<Int?>(null) }

    // The Next button lives in the bottom area, outside the scrolling column.
    CommonScaffold(
        title = stringResource(R.string.auto_recharge),
        modifier = modifier,
        bottomContent = {
            BottomSheetLikeContainer {
                // While loading, ComposableSingletons.buttonLambda is drawn in place of the Next
                // button.
                if (isLoading) {
                    ComposableSingletons.buttonLambda()
                } else {
                    PrimaryCta(
                        text = stringResource(R.string.next),
                        modifier = Modifier
                            .padding(horizontal = 30.dp)
                            .padding(top = 24.dp, bottom = 24.dp)
                            .fillMaxWidth(),
                        // Enabled once a settlement is chosen and both fields are filled in.
                        onClick = onSubmit.takeIf {
                            // A negative selectedSchedulerIndex means no settlement is chosen. A
                            // null or empty error counts as valid. When any check fails, takeIf
                            // gives null and the button has no click handler.
                            selectedSchedulerIndex >= 0 && msisdn.isNotBlank() && amount.text.isNotBlank() &&
                                mobileNumberError.isNullOrEmpty() && amountError.isNullOrEmpty()
                        }
                    )
                }
            }
        }
    ) { contentModifier ->
        Column(
            modifier = contentModifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The early return skips the inputs, suggestions and settlement cards for as long as
            // loading lasts.
            if (isLoading) {
                Card(modifier = Modifier.fillMaxWidth(), content = ComposableSingletons.cardContentLambda)
                repeat(2) { Card(modifier = Modifier.fillMaxWidth(), content = ComposableSingletons.cardSkeletonLambda) }
                return@Column
            }
            // Edits and validation requests from the input are converted with toTextFieldValue
            // before they reach the caller.
            AutoPayMobileAmountInput(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                msisdn = msisdn,
                amount = amount,
                onMsisdnChange = onMsisdnChange,
                onAmountChange = { onAmountChange(it.toTextFieldValue()) },
                profile = profile,
                msisdnError = mobileNumberError,
                amountError = amountError,
                onMsisdnValidate = onMsisdnValidate,
                onAmountValidate = { onAmountValidate(it.toTextFieldValue()) },
            )
            // A suggested amount fills the amount field and is checked like a typed one.
            if (!suggestions.isNullOrEmpty()) {
                LazyRow(
                    contentPadding = PaddingValues(0.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // For example, a suggestion of 500 is passed as the text "500".
                    items(suggestions) { suggestion ->
                        SecondaryTextCta(
                            text = "\u09F3 $suggestion",
                            onClick = { onAmountValidate(suggestion.toString().toTextFieldValue()) }
                        )
                    }
                }
            }
            // Null settlements are skipped but keep their index, so each card's index stays equal
            // to its position in settlements and in selectedItems.
            settlements?.forEachIndexed { index, settlement ->
                if (settlement != null) {
                    AutoPaySettlementCard(
                        settlement = settlement,
                        index = index,
                        isSelected = index == selectedSchedulerIndex,
                        dropdownItem = selectedItems[index],
                        onSettlementTypeChange = onTabSelected,
                        onDropdownTriggerClick = { sheetIndex.value = it }
                    )
                }
            }
        }
    }

    // The index is read once, so the checks and callbacks below all use the same value.
    val openIndex = sheetIndex.value
    // getOrNull keeps an index that is out of range for the current list from opening a sheet.
    val openSettlement = openIndex?.let { settlements?.getOrNull(it) }
    if (openIndex != null && openSettlement != null) {
        // A null displayString gives an empty title. The entry already chosen for this settlement
        // is passed by its key.
        AutoPayDropdownBottomSheet(
            title = openSettlement.displayString ?: "",
            items = openSettlement.dropdownItems.orEmpty(),
            selectedValue = selectedItems[openIndex]?.key,
            onSelect = {
                // Picking an entry also selects its settlement type.
                onItemSelected(openIndex, it)
                onTabSelected(openIndex)
                sheetIndex.value = null
            },
            onDismiss = { sheetIndex.value = null }
        )
    }
}
