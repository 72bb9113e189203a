/*
 * Renders one breakdown's amount picker: an editable amount field plus optional extra-info content
 * that can adjust that field. The breakdown's amount is read from the view model's
 * validatedBreakdowns flow. It seeds a remembered field state that the input, the adjust action
 * and the repay/upsale callbacks all write to. The extra-info flow from the loan helper decides
 * whether that content or a fixed spacer is shown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeLoanVMLogic
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.ToComposable
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInput
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInputData
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import kotlinx.coroutines.flow.map
import unnamed.GradientBox

@Composable
fun AmountPickerCard(
    modifier: Modifier,
    breakdown: Pair<Int, Breakdown>,
    rechargeType: Rechargetype,
    enabled: Boolean
) {

    // Scoped by Hilt to the current navigation entry, so cards on the same screen share this
    // instance.
    val viewModel = hiltViewModel<AmountRechargeViewModel>()

    val breakdownId = breakdown.first

    // The flow is built once per composition, so breakdownId is captured from the first
    // composition. The state stays null until the first emission arrives.
    val currentBreakdownAmount = remember {
        viewModel.validatedBreakdowns
            .map { it[breakdownId]?.amount.intOrZero() }
    }.collectAsStateWithLifecycle(null)

    // Built once, so the seed uses the amount known at first composition, usually null and hence
    // empty text, flagged as initial.
    val mobileAmountInputData = remember {
        mutableStateOf(
            MobileAmountInputData(amount = (currentBreakdownAmount.value?.toString() ?: "").toTextFieldValue(), initial = true)
        )
    }

    // Keyed on the null check, so this runs on first composition and again when the amount first
    // arrives. Later amount changes do not re-run it and never overwrite user edits.
    LaunchedEffect(currentBreakdownAmount.value == null) {
        // Only a positive amount replaces the field. With 0 or null the seeded text is kept, so
        // 120 becomes "120" but 0 leaves it empty.
        if ((currentBreakdownAmount.value ?: 0) > 0 ) {
            mobileAmountInputData.value = MobileAmountInputData(amount = currentBreakdownAmount.value.toString().toTextFieldValue())
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        GradientBox(
            modifier = Modifier.fillMaxWidth(),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Shares mobileAmountInputData with the callbacks below, so any of them can
                    // replace what the user typed.
                    MobileAmountInput(
                        modifier = Modifier.padding(top = 24.dp, start = 30.dp, end = 30.dp),
                        breakdownId = breakdownId,
                        rechargetype = rechargeType,
                        showAmountSuggestion = enabled,
                        amountState = mobileAmountInputData
                    )

                    // Cast on every recomposition, and it throws if the helper is not
                    // RechargeLoanVMLogic.
                    val rechargeVmLogic = viewModel.deferredHelper.value as RechargeLoanVMLogic

                    // Starts as null, which keeps the spacer shown until the first extra-info
                    // value arrives.
                    val rechargeExtraInfoState = remember{ rechargeVmLogic.getRechargeExtraInfoText(breakdownId) }.collectAsStateWithLifecycle(null)
                    // The outer fade switches between info content and spacer. The inner one fades
                    // between successive info values.
                    Crossfade(rechargeExtraInfoState.value!= null) {
                        if (it) {
                            Crossfade(
                                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                                targetState = rechargeExtraInfoState.value
                            ) {
                                // Clicks are not run directly. They are handed to this consumer as
                                // an AmountAdjustAction bound to the shared field and amount
                                // state.
                                val consumer = autoUserActionConsumer()
                                // Remember keys are State objects, not their values, so the
                                // lambdas keep their identity while still reading the latest
                                // amount. Repay and upsale ignore their arguments and reset the
                                // field to the breakdown amount.
                                it?.filterNotNull()?.ToComposable(
                                    onClick = remember(consumer, viewModel, currentBreakdownAmount) {
                                        { consumer.bindAction(AmountAdjustAction(viewModel, mobileAmountInputData, currentBreakdownAmount)) }
                                    },
                                    onRepay = remember(currentBreakdownAmount) {
                                        { _, _ ->
                                            mobileAmountInputData.value = MobileAmountInputData((currentBreakdownAmount.value?.toString() ?: "").toTextFieldValue())
                                        }
                                    },
                                    onUpsale = remember(currentBreakdownAmount) {
                                        { _ ->
                                            mobileAmountInputData.value = MobileAmountInputData((currentBreakdownAmount.value?.toString() ?: "").toTextFieldValue())
                                        }
                                    }
                                )
                            }
                        } else {
                            // Keeps vertical spacing while there is no extra info.
                            Spacer(Modifier.size(32.dp))
                        }
                    }
                }
            }
        )
    }
}

/**
 * Puts the cursor at the end, so "150" gets selection 3..3.
 */
fun String.toTextFieldValue() = TextFieldValue(text = this, selection = TextRange(index = this.length))
