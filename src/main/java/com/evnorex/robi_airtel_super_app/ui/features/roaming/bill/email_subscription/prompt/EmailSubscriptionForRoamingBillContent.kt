/*
 * Lays out the email entry form for roaming bill copies. EmailInputSection stacks description
 * text, an email field and a full-width button, and the emailSubs flag switches the texts between
 * the change-email and activate variants. The caller owns the email text, its error state and
 * whether the input counts as valid, and the field only reports edits upward.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.EmailTextField
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

/**
 * PrimaryCta gets a null onClick while subscriptionValidEmailInput is false. The label reads
 * change_email when emailSubs is true and activate_bill_copy otherwise.
 */
@Composable
fun EmailSubscribeButton(
    subscriptionValidEmailInput: Boolean,
    emailSubs: Boolean,
    onClick: () -> Unit
) {
    PrimaryCta(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        onClick = if (subscriptionValidEmailInput) onClick else null,
        text = stringResource(if (emailSubs) R.string.change_email else R.string.activate_bill_copy)
    )
}

/**
 * Shared style for the section's description texts, using rowColor() and the textMd typography.
 */
@Composable
fun BodyText(string: String) {
    Text(
        text = string,
        color = rowColor(),
        style = MaterialTheme.typography.textMd
    )
}

/**
 * Stateless: email, isError and errorText all come from the caller, and activateOrChangeEmail
 * receives the email value of the current composition when the button is clicked.
 */
@Composable
fun EmailInputSection(
    modifier: Modifier,
    email: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorText: String?,
    subscriptionValidEmailInput: Boolean,
    emailSubs: Boolean,
    activateOrChangeEmail: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BodyText(stringResource(if (emailSubs) R.string.change_email_desc else R.string.add_email))
        // The extra roaming bill copy paragraph and its 24.dp gap appear only when emailSubs is
        // false.
        if (!emailSubs) {
            Spacer(Modifier.height(24.dp))
            BodyText(stringResource(R.string.roaming_bill_copy))
        }
        Spacer(Modifier.height(50.dp))
        // Each edit goes to the caller, which must pass the new text back in as email for the
        // field to show it.
        EmailTextField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            label = stringResource(R.string.input_email_copy),
            value = email,
            onValueChange = { onValueChange(it) },
            isError = isError,
            errorText = errorText,
        )
        Spacer(Modifier.height(32.dp))
        // EmailSubscribeAction, for example, ignores this argument and reads its own emailState
        // instead.
        EmailSubscribeButton(subscriptionValidEmailInput, emailSubs) {
            activateOrChangeEmail(email)
        }
    }
}
