/*
 * Previews InvoiceCard with a filled InvoiceData: three labelled line items, a final
 * remaining-balance pair and a loan amount block.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText

@Preview(showBackground = true)
@Composable
fun InvoiceCardPreview() {
    // Amounts are preformatted display strings. Only serviceCharge is numeric, passed as 40.5F
    // alongside its matching text "৳ 40.5".
    val invoiceData = InvoiceData(
        items = listOf(
            UiText.DynamicString("From balance:") to "৳138.00",
            UiText.DynamicString("From loan:") to "৳138.00",
            UiText.DynamicString("Loan service fee:") to "৳138.00"
        ),
        finalPair = UiText.DynamicString("Remaining balance:") to "৳150.00",
        loanAmount = InvoiceData.LoanAmount(
            amount = "৳ 138",
            serviceCharge = 40.5F,
            serviceChargeWithUnit = "৳ 40.5"
        )
    )
    InvoiceCard(invoiceData = invoiceData)
}
