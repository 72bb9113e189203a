/*
 * Shows a centered HTML line telling the user how much will be charged to the selected saved
 * wallet account. It reads the selected saved method and the total amount from Compose State. It
 * picks a message resource from the method string and fills it with the formatted amount and the
 * localized account number.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun PayNowAccountInfo(
    selectedSavedPaymentMethodState: State<SavedMethod?>,
    totalAmountState: State<Int>
) {
    val selectedPaymentInfo = selectedSavedPaymentMethodState.value
    // Only the exact lowercase strings "bkash" and "nagad" pick a message; any other method, or no
    // saved method at all, leaves the resource null.
    val walletMessageRes = if (selectedPaymentInfo?.method == "bkash") {
        R.string.quick_charge_bkash
    } else if (selectedPaymentInfo?.method == "nagad") {
        R.string.quick_charge_nagad
    } else null

    // With no resource the text is "", so HtmlText shows nothing. For example, method "nagad" with
    // a total of 500 fills quick_charge_nagad with formatNumber(500) and the localized account
    // number, or with "" when the account number is null.
    val walletMsgTxt = if (walletMessageRes != null) stringResource(
        walletMessageRes,
        formatNumber(totalAmountState.value),
        selectedPaymentInfo?.accountNumber?.localizeComposable() ?: ""
    ) else ""

    HtmlText(
        text = walletMsgTxt,
        defaultStyle = MaterialTheme.typography.textMdMedium.copy(color = rowColor()),
        textAlign = TextAlign.Center
    )
}
