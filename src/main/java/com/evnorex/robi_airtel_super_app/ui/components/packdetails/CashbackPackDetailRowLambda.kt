package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

/**
 * Text shown inside the strike-through overlay of the cashback pack detail row.
 */
internal class CashbackPackDetailRowLambda(
    private val label: String,
    private val amount: Float?,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The label and the formatted amount are joined by one space. A null amount is not
        // formatted and only the label is shown.
        val formattedAmount = amount?.formatNumberCompose(false)
        val fullText = buildString {
            append(label)
            if (formattedAmount != null) {
                append(" ")
                append(formattedAmount)
            }
        }
        Text(text = fullText, color = rowColor(), style = MaterialTheme.typography.textXsMedium)
    }
}
