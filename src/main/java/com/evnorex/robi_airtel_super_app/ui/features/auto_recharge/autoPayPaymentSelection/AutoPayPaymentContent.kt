/*
 * Shows the details of an auto-pay setup for the user to confirm, then lets them pick how to pay
 * and submit. Every value arrives as ready-made text, and the page keeps no state of its own
 * beyond its scroll position. The single isLoading flag drives two things together: whether the
 * payment methods or a loading skeleton is shown, and whether the bottom button has a click
 * handler. Both the edit button and the back arrow call onBack, so editing means leaving this
 * page.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components.AutoPayPaymentMethods
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components.PaymentMethodsLoadingSkeleton
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

/**
 * The payment choice page of an auto-pay setup: what is being set up (number, amount, frequency
 * and day, with an edit button back to the form), the payment methods, and the submit button.
 */
@Composable
fun AutoPayPaymentContent(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    frequencyName: String,
    dayOfAutoPay: String,
    amount: String,
    saveSelected: Boolean,
    onBack: () -> Unit = {},
    onAutoPaySubmit: () -> Unit = {},
    isLoading: Boolean,
) {
    // The scaffold gives the title, the back arrow and the pinned bottom area. Its body lambda
    // receives contentModifier, which the Column below builds on, so whatever the scaffold puts in
    // it is kept.
    CommonScaffold(
        title = stringResource(R.string.set_auto_pay),
        modifier = modifier,
        onBack = onBack,
        bottomContent = {
            BottomSheetLikeContainer {
                // takeIf gives null while isLoading is true and onAutoPaySubmit otherwise. The two
                // padding calls add up to 30dp at each side and 24dp above and below.
                PrimaryCta(
                    text = stringResource(R.string.set_auto_pay),
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .padding(top = 24.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    // No submit while the payment methods are still loading.
                    onClick = onAutoPaySubmit.takeIf { !isLoading }
                )
            }
        }
    ) { contentModifier ->
        Column(
            modifier = contentModifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A summary card on the outline color, with 16dp of space above it to separate it from
            // the scaffold's top edge.
            Card(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = outlineColor()),
            ) {
                // SpaceBetween keeps the details at the left and the edit button at the far right.
                // Top alignment puts the button level with the first line instead of centring it
                // on all four.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Two bold lines (number, amount) in hintColor, then two small lines
                    // (frequency, day) in rowColor.
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(text = phoneNumber, color = hintColor(), style = MaterialTheme.typography.textLgBold)
                        // The amount is printed as given after a fixed sign and a space, so "500"
                        // shows as that sign followed by " 500". Nothing here formats the number,
                        // so the caller must pass display-ready text.
                        Text(text = "\u09f3 $amount", color = hintColor(), style = MaterialTheme.typography.textLgBold)
                        Text(text = frequencyName, color = rowColor(), style = MaterialTheme.typography.textSm)
                        Text(text = dayOfAutoPay, color = rowColor(), style = MaterialTheme.typography.textSm)
                    }
                    // Uses the same onBack as the back arrow. The button's label content comes
                    // from AutoPayPaymentContentSingletons.
                    TextButton(onClick = onBack, content = AutoPayPaymentContentSingletons.textButtonLabel)
                }
            }
            // Runs at the same time as the disabled button above, so the skeleton and the missing
            // submit handler always appear together.
            if (isLoading) {
                PaymentMethodsLoadingSkeleton(Modifier.fillMaxWidth())
            } else {
                // Only a modifier is passed, so any payment-method selection is held outside this
                // composable.
                AutoPayPaymentMethods(modifier = Modifier.fillMaxWidth())
            }
            // The chosen account is kept for later auto-payments.
            if (saveSelected) {
                // Drawn only while saveSelected is true; otherwise nothing takes its place.
                Text(
                    text = stringResource(R.string.save_bkash_account_autopay_service),
                    color = rowColor(),
                    style = MaterialTheme.typography.textSm
                )
            }
        }
    }
}
