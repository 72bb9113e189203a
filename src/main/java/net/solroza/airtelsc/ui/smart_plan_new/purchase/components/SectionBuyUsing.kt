/*
 * Renders the "buy using" section of the smart plan purchase screen. The user can pay for a pack
 * from the available balance or by recharge, and that choice is reported to SmartPlanPurchaseVM.
 * It observes the view model's balance and payment-account LiveData and keeps the current choice
 * in local state, buyUsingOption (0 for balance, 1 for recharge). A classic switch view, hosted
 * through AndroidView, changes that state and sends a PurchaseUsingChanged event. The state then
 * picks the body: a balance breakdown for 0, or a hosted PaymentView that forwards its user input
 * back to the view model as events.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import net.solroza.airtelsc.R
import net.solroza.airtelsc.custom_view.CustomSwitchSelection
import net.solroza.airtelsc.custom_view.PaymentView
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.ui.smart_plan_new.purchase.PurchaseUsing
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SmartPlanPurchaseEvent
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SmartPlanPurchaseVM
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SectionTitleText
import net.solroza.airtelsc.utils.AppFonts

/**
 * Nothing is drawn until the available balance has a value, so the whole section stays empty while
 * that LiveData is null.
 */
@Composable
fun SectionBuyUsing(viewModel: SmartPlanPurchaseVM, packPrice: Double) {

    // observeAsState turns each LiveData into Compose state, so a new balance or account list
    // recomposes this section.
    val availableBalance = viewModel.availableBalanceOrLimitLiveData.observeAsState()
    val paymentAccounts = viewModel.paymentAccountsLiveData.observeAsState()

    // Starts at 0, so the balance breakdown is shown first. Being remembered, the choice lasts
    // across recompositions but is dropped when the composable leaves composition.
    val buyUsingOption = remember {
        mutableIntStateOf(0)
    }

    availableBalance.value?.let {
        // The remaining balance can go negative. For example, a balance of 100 and a price of 120
        // give -20, which the switch update below treats as "balance cannot cover the pack".
        val remainingBalance = it.toDouble().minus(packPrice)

        // All three amounts use the same taka prefix and pass their Double's string form through
        // formatAmount.
        val packPriceFormatted = "৳ ${formatAmount(packPrice.toString())}"
        val availableBalanceFormatted = "৳ ${formatAmount(it.toString())}"
        val remainingBalanceFormatted = "৳ ${formatAmount(remainingBalance.toString())}"


        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.padding(top = 16.dp, bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                SectionTitleText(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen._16dp)),
                    title = stringResource(R.string.text_buy_using)
                )

                // The weighted spacer takes up the free width, pushing the switch to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))


                // The factory creates the switch once. The update block runs on first composition
                // and on later updates, each time replacing the selection listener and checking
                // the balance shortfall again.
                AndroidView(
                    factory = { currentContext -> BuyUsingSwitch(currentContext) },
                    update = { updateSwitchValues ->

                        updateSwitchValues.setOnSwitchSelectedListener {
                            // Only LEFT means main balance; any other selection is treated as
                            // recharge. In both branches the view model event is sent before the
                            // local state changes.
                            if (it == CustomSwitchSelection.LEFT) {
                                viewModel.onUiEvent(SmartPlanPurchaseEvent.PurchaseUsingChanged(PurchaseUsing.MAIN_BALANCE))
                                buyUsingOption.intValue = 0
                            }else{
                                viewModel.onUiEvent(SmartPlanPurchaseEvent.PurchaseUsingChanged(PurchaseUsing.RECHARGE))
                                buyUsingOption.intValue = 1
                            }
                        }

                        // Balance does not cover the pack price: switch to paying by recharge
                        if (remainingBalance < 0.0) {
                            // On a shortfall, the switch selection, its styling and the local
                            // state are all set to the recharge side. For example, remaining -20
                            // sets buyUsingOption to 1, so the PaymentView branch is shown instead
                            // of the breakdown.
                            updateSwitchValues.setSelection(CustomSwitchSelection.RIGHT)
                            updateSwitchValues.styleBalanceButton()
                            buyUsingOption.intValue = 1
                        }
                    }
                )
            }


            // Only the values 0 and 1 are ever written, so exactly one of these two branches is
            // drawn.
            if (buyUsingOption.intValue == 0) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(12.dp))
                        .background(Color.White)
                ) {
                    // The breakdown lists current balance and pack price above a divider, then the
                    // remaining balance in bold, which equals the first value minus the second.
                    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                        Row {
                            Text(
                                text = stringResource(R.string.text_current_balance),
                                color = colorResource(R.color._697586),
                                fontSize = 13.sp,
                                fontFamily = AppFonts.fontFamily
                            )

                            Spacer(modifier = Modifier.weight(1f))

                            Text(
                                text = availableBalanceFormatted,
                                color = colorResource(R.color._202939),
                                fontSize = 13.sp,
                                fontFamily = AppFonts.fontFamily
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        Row {
                            Text(
                                text = stringResource(R.string.text_pack_price),
                                color = colorResource(R.color._697586),
                                fontSize = 13.sp,
                                fontFamily = AppFonts.fontFamily
                            )

                            Spacer(modifier = Modifier.weight(1f))

                            Text(
                                text = packPriceFormatted,
                                color = colorResource(R.color._202939),
                                fontSize = 13.sp,
                                fontFamily = AppFonts.fontFamily
                            )
                        }

                        // Padding comes before height and background, so only a 1dp line is
                        // coloured, with 16dp of empty space above and below it.
                        Spacer(
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(colorResource(R.color._eef2f6))
                        )


                        Row {
                            Text(
                                text = stringResource(R.string.text_remaining_balance),
                                color = colorResource(R.color._202939),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.fontFamily
                            )

                            Spacer(modifier = Modifier.weight(1f))

                            Text(
                                text = remainingBalanceFormatted,
                                color = colorResource(R.color._202939),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.fontFamily
                            )
                        }
                    }
                }
            } else if (buyUsingOption.intValue == 1) {
                // Built only when the recharge option is active. The update block pushes the
                // payment accounts into an existing view; later changes to the loading state
                // reach it only when the view is created again on re-entering this branch.
                AndroidView(
                    factory = { currentContext ->
                        PaymentView(currentContext).apply {
                            // The loading flag is read once, when the view is created, and is not
                            // refreshed by the update block.
                            setEmailErrorVisible(viewModel.uiState.isLoading.not())
                            // Each listener wraps the view's callback value in the matching
                            // SmartPlanPurchaseEvent, so the view model holds all payment input.
                            setOnPaymentThroughListener {
                                viewModel.onUiEvent(SmartPlanPurchaseEvent.PaymentThroughChanged(it))
                            }
                            setOnGetReceiptCheckedListener {
                                viewModel.onUiEvent(SmartPlanPurchaseEvent.ReceiptToggled(it))
                            }
                            setOnSaveCheckedListener {
                                viewModel.onUiEvent(SmartPlanPurchaseEvent.SaveCheckedChanged(it))
                            }
                            setOnEmailChangedListener {
                                viewModel.onUiEvent(SmartPlanPurchaseEvent.EmailChanged(it))
                            }
                            // A null account list is passed as an empty list. The update block
                            // repeats this call, so accounts that arrive later still reach the
                            // existing view.
                            setPaymentAccountsLinked(paymentAccounts.value ?: arrayListOf())
                        }

                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 500.dp),
                    update = { paymentView ->
                        paymentView.setPaymentAccountsLinked(paymentAccounts.value ?: arrayListOf())
                    }
                )
            }
        }
    }
}
