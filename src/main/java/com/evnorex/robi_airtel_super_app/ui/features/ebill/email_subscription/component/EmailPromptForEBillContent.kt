/*
 * Renders the e-bill email prompt: a description, an email field and a verify button, stacked from
 * the top in a start-aligned column. The caller owns all state. The field reports edits through
 * onValueChange, and the button sends the current email to requestOtpForEmailActivation. The
 * button gets a click handler only while showSendOtp is true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
 * modifier is applied only to the outer column. The children build fresh Modifier chains, so the
 * caller's sizing does not reach them.
 */
@Composable
fun EmailPromptForEBillContent(
    modifier: Modifier,
    email: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorMessage: String,
    showSendOtp: Boolean,
    requestOtpForEmailActivation: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.email_description),
            style = MaterialTheme.typography.textMd,
            color = rowColor()
        )

        // Gaps of 24 dp and then 32 dp separate the description, the field and the button.
        Spacer(modifier = Modifier.height(24.dp))

        // isError and the error message are passed straight through. This composable does no validation
        // of its own.
        EmailTextField(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            label = stringResource(R.string.email),
            value = email,
            onValueChange = onValueChange,
            isError = isError,
            errorText = errorMessage,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // When showSendOtp is false, onClick is null, so no OTP request can start from this
        // button. When it is true, the lambda captures the email passed into this composition.
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.verify),
            contentPadding = PaddingValues(vertical = 12.dp),
            onClick = if (showSendOtp) { { requestOtpForEmailActivation(email) } } else null,
        )
    }
}
