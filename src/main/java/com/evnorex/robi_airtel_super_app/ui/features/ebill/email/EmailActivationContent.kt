/*
 * Lays out the form for turning on or changing the bill e-mail address: subtitle text, an e-mail
 * input field and one action button. The form keeps no state of its own. The caller owns the email
 * text, the error state and whether the button is enabled. The caller gets each keystroke through
 * onValueChange and the final address through activateOrChangeEmail. isEditing switches the
 * wording between activating an address and changing one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.subtitleTextColor
import com.evnorex.robi_airtel_super_app.ui.components.EmailInputField
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.subtitleStyle

@Composable
fun EmailActivationForm(
    modifier: Modifier = Modifier,
    email: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorMessage: String? = null,
    isButtonEnabled: Boolean,
    isEditing: Boolean,
    activateOrChangeEmail: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // With isEditing true, only the change subtitle appears. With false, the activation
        // subtitle is followed by a second line below it, so the false case shows two lines.
        SubtitleText(
            string = if (isEditing) stringResource(R.string.change_email_subtitle)
            else stringResource(R.string.email_activation_subtitle)
        )

        if(!isEditing)
            SubtitleText(stringResource(R.string.email_activation_subtitle_1))

        Spacer(Modifier.height(50.dp))

        EmailInputField(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            label = stringResource(R.string.enter_your_email_address),
            value = email,
            onValueChange = { newText ->
                onValueChange(newText)
            },
            isError = isError,
            errorMessage = errorMessage,
        )

        Spacer(Modifier.height(32.dp))

        // The click sends the email value from the current composition, so it carries whatever
        // text the caller last passed in.
        EmailActivationButton(
            enabled = isButtonEnabled,
            isEditing = isEditing,
            onClick = {
                activateOrChangeEmail(email)
            }
        )
    }
}

@Composable
internal fun SubtitleText(string: String) {
    Text(
        text = string,
        style = MaterialTheme.typography.subtitleStyle,
        color = subtitleTextColor()
    )
}

@Composable
internal fun EmailActivationButton(enabled: Boolean, isEditing: Boolean, onClick: () -> Unit) {
    // When enabled is false, onClick is passed as null, so PrimaryCta gets no handler rather than
    // a flag. The label follows the same isEditing choice as the subtitle.
    PrimaryCta(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        text = if(isEditing) stringResource(R.string.bill_email_change_email_button)
        else stringResource(R.string.email_activation_button),
        onClick = if (enabled) onClick else null
    )
}
