/*
 * The purchase-details body holds no state of its own except recipient. That MutableState is owned
 * by the caller and written directly by the gift field, so the caller reads recipient.value when
 * it builds the purchase. Sections appear top to bottom: plan card, optional recipient field,
 * payment selector and invoice. Each optional section appears only when its flag or value is
 * present.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceCardWithCardTitle
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanPurchaseCard
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PaymentOptionSelector
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

/**
 * The purchase-details body: the plan card, the recipient's number when the plan is a gift, the
 * ways to pay and the invoice of the chosen one.
 */
@Composable
internal fun PurchaseDetailsContent(
    paddingValues: PaddingValues,
    cardUiModel: EasyPlanCardUiModel?,
    loanDetails: LoanDetails?,
    isSendToOther: Boolean,
    recipient: MutableState<String>,
    options: List<PaymentOption>,
    paymentOption: PaymentOption?,
    onPaymentOptionChange: (PaymentOption) -> Unit,
    invoiceData: InvoiceData?,
) {
    // padding(paddingValues) comes before verticalScroll, so the scaffold's insets stay fixed. The
    // 16dp padding after it sits inside the scrolled content and moves with it.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The card title switches between the gift and self strings. isSelected and width are
        // always passed as true and 0f from here.
        EasyPlanPurchaseCard(
            title = stringResource(if (isSendToOther) R.string.easy_plan_pack_gift else R.string.easy_plan_pack_for_self),
            card = cardUiModel,
            isSelected = true,
            width = 0f,
            loanDetails = loanDetails
        )
        // The recipient field exists only for gifts. For a self purchase, recipient keeps whatever
        // value it already had.
        if (isSendToOther) {
            // Each edit is stored unfiltered. The phone keyboard only suggests digits and does not
            // enforce them.
            OutlinedTextField(
                value = recipient.value,
                onValueChange = { recipient.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.enter_gift_recipient_number)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )
        }
        // The selector is hidden until a payment option is chosen, even when options is not empty.
        if (paymentOption != null) {
            PaymentOptionSelector(
                paymentOptions = options,
                selectedOption = paymentOption,
                onOptionSelected = onPaymentOptionChange
            )
        }
        // The invoice card is drawn only when invoiceData is not null.
        invoiceData?.let { InvoiceCardWithCardTitle(it) }
    }
}
