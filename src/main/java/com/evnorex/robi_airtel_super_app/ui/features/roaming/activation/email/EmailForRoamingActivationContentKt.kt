/*
 * Renders the email step of roaming activation: a centred hint, an example line, an email field
 * and a bottom pair of buttons. The composable keeps no state of its own. The caller supplies the
 * current email, the error flag and its message, and handles edits, going back and moving on. The
 * next action is offered only while the current text passes isValidEmail, and that check runs
 * again on every recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.components.EmailTextField
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.ButtonsInBottomSheetContainer
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

@Composable
fun EmailForRoamingActivationContent(
    modifier: Modifier,
    email: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorMessage: String,
    goBack: () -> Unit,
    onNext: () -> Unit,
) {
    // systemBarsPadding is added on top of the caller's modifier, so the content stays clear of
    // the status and navigation bars.
    Column(
        modifier = modifier.systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HintText(stringResource(R.string.provide_current_email_address_that_will_received_activation_email))
        Spacer(modifier = Modifier.height(4.dp))
        RowText(stringResource(R.string.email_example))
        Spacer(modifier = Modifier.height(32.dp))

        // The field shows `email` and forwards each edit through onValueChange, so typed text only
        // appears once the caller updates `email`.
        EmailTextField(
            Modifier.fillMaxWidth()
                .padding(horizontal = 28.dp),
            stringResource(R.string.email),
            email,
            { onValueChange(it) },
            isError = isError,
            errorText = errorMessage,
        )

        // The weight takes the Column's leftover height, which pushes the button container to the
        // bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        ButtonsInBottomSheetContainer(
            goBack = goBack,
            onPrimaryClick = if (isValidEmail(email)) {
                onNext
            } else null
        )
    }
}

/**
 * RowText and HintText differ only in colour and typography. Both span the full width with 28dp
 * side padding, which matches the email field's inset.
 */
@Composable
private fun RowText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp),
        color = rowColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.textMd

    )
}

@Composable
private fun HintText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp),
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.textXlBold

    )
}
