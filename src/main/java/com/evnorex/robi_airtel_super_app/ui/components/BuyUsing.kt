/*
 * Draws a centered, full-width column with a theme-colored heading above a payment option picker.
 * The chosen option is held by the caller and passed in as selection, and each new pick is
 * reported through onSelect, so this component keeps no state of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PaymentOptionSelector
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

@Composable
fun BuyUsing(
    modifier: Modifier,
    options: List<PaymentOption>,
    selection: PaymentOption?,
    onSelect: (PaymentOption) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read outside the Text call so the light-theme color is resolved on every recomposition,
        // whichever theme is active.
        val lightColor = colorResource(R.color.primary_light)
        Text(
            text = stringResource(R.string.buy_using),
            color = if (isDarkTheme()) colorResource(R.color.primary_compliment_dark) else lightColor,
            style = MaterialTheme.headlineTextStyle()
        )

        // When selection is null, only the heading is drawn and no picker appears, even if options
        // is not empty.
        if (selection != null) {
            PaymentOptionSelector(Modifier, paymentOptions = options, selectedOption = selection, onOptionSelected = { onSelect(it) })
        }
    }
}
