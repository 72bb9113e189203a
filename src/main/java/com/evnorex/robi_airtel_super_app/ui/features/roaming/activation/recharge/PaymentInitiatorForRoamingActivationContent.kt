/*
 * Renders the amount entry step for roaming activation as a centered column: a caption, a detail
 * line, an amount field and a bottom button row. The caller owns the amount text and receives
 * changes through callbacks. The pay action is offered only while the typed amount reaches the
 * minimum, so this file makes no network or state changes itself.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.ButtonsInBottomSheetContainer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.RechargeAmountTextField
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import kotlin.text.toFloatOrNull

@Composable
public fun PaymentInitiatorForRoamingActivationContent(
  modifier: Modifier,
  minimumPayableAmount: Int,
  showPayBill: Boolean,
  unit: String,
  amount: String,
  onAmountChanged: (String) -> Unit,
  onFocusState: (Boolean) -> Unit,
  goBack: () -> Unit,
  onPay: () -> Unit,
): Unit {
  // A non-numeric or empty amount parses to null and gives false. With minimumPayableAmount 500,
  // "499.5" gives false, while "500" and "500.0" give true.
  val is_enable_pay_bill = amount.toFloatOrNull()?.let { it >= minimumPayableAmount } == true
  Column(
    modifier = modifier.navigationBarsPadding().imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // showPayBill picks between the two caption strings. Both take the unit and the minimum, with
    // the minimum's digits localized.
    CaptionText(stringResource(if (showPayBill) R.string.payment_caption_bill_amount else R.string.payment_caption_payable, unit, minimumPayableAmount.toString().localizeString()))
    Spacer(modifier = Modifier.size(4.dp))
    BodyText(stringResource(R.string.payment_payable_details))
    Spacer(modifier = Modifier.size(32.dp))
    // Pressing Done on the keyboard reports lost focus through onFocusState(false).
    RechargeAmountTextField(modifier = Modifier.padding(horizontal = 16.dp), unit = unit, amount = amount, onAmountChange = onAmountChanged, onKeyboardDone = { onFocusState(false) })
    // The weighted spacer takes the leftover height, which pushes the buttons to the bottom of the
    // column.
    Spacer(modifier = Modifier.weight(1F))
    // onPay is passed only when is_enable_pay_bill is true; otherwise null goes in its place.
    ButtonsInBottomSheetContainer(
      false,
      goBack,
      if (is_enable_pay_bill) onPay else null,
    )
  }
}

/**
 * Full-width centered text in rowColor with the textMd style.
 */
@Composable
fun BodyText(text: String): Unit {
  Text(
    text = text,
    modifier = Modifier.fillMaxWidth(),
    color = rowColor(),
    style = MaterialTheme.typography.textMd,
    textAlign = TextAlign.Center,
  )
}

/**
 * Full-width centered text in hintColor with the bold textXlBold style.
 */
@Composable
fun CaptionText(text: String): Unit {
  Text(
    text = text,
    modifier = Modifier.fillMaxWidth(),
    color = hintColor(),
    style = MaterialTheme.typography.textXlBold,
    textAlign = TextAlign.Center,
  )
}
