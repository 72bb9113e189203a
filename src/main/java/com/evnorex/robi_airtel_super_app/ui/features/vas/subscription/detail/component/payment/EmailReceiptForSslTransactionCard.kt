/*
 * Renders a card with a switch for getting a receipt by email and, when the switch is on, an email
 * field with live validation feedback. The caller owns the switch state through checked and
 * onGetReceiptChange. The typed address lives in local state that is seeded from emailAddress and
 * pushed back through onEmailChange by an effect keyed on that text. The field and its feedback
 * exist only while checked is true, and animateContentSize smooths the height change when they
 * appear or disappear.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment


import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextStyles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.components.ErrorText
import com.evnorex.robi_airtel_super_app.ui.components.LooksGoodRow
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import unnamed.GradientBox

@Composable
fun EmailReceiptForSslTransactionCard(
    modifier: Modifier,
    checked: Boolean,
    onGetReceiptChange: (Boolean) -> Unit,
    emailAddress: String,
    onEmailChange: (String) -> Unit,
) {
    // remember has no key, so the field keeps its own text across recompositions, and a later
    // emailAddress from the caller does not replace what was typed while the card stays in
    // composition.
    val emailInput = remember { mutableStateOf(emailAddress) }
    // Report the typed address whenever it differs from the current one
    LaunchedEffect(emailInput.value) {
        if (emailInput.value != emailAddress) {
            onEmailChange(emailInput.value)
        }
    }
    GradientBox(
        modifier = modifier
    ) {
        Column(
            modifier = androidx.compose.ui.Modifier
                .padding(16.dp)
                .animateContentSize()
        ) {
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.get_receipt_in_your_email),
                    modifier = Modifier.weight(1f),
                    style = ThemeTextStyles.labelStyle(MaterialTheme),
                    color = hintColor()
                )
                // The callback ignores the switch's own argument and sends the negation of
                // checked, so each tap flips the caller's value: with checked false it reports
                // true.
                CustomSwitch(
                    checked = checked,
                    onCheckedChange = { onGetReceiptChange(!checked) }
                )
            }

            // These rows leave composition when checked is false, but the remembered text above
            // sits outside this branch, so a switch off and on again shows the same address.
            if (checked) {
                Spacer(modifier = Modifier.height(16.dp))
                Row (
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.border_color),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_mail_with_edge),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    // Edits only update the local state; the caller hears about them through the
                    // LaunchedEffect above, not from onValueChange directly.
                    BasicTextField(
                        value = emailInput.value,
                        onValueChange = { emailInput.value = it },
                        maxLines = 1,
                        textStyle = MaterialTheme.typography.textMd.copy(
                            color = hintColor()
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        decorationBox = { innerTextField ->
                            if (emailInput.value.isEmpty()) {
                                // The placeholder is drawn only while the text is empty, and
                                // innerTextField is called in every case because without it the
                                // field shows no editable text.
                                Text(
                                    text = stringResource(R.string.enter_your_email_address),
                                    style = MaterialTheme.primaryTextStyle(),
                                    color = rowColor()
                                )
                            }
                            innerTextField()
                        }
                    )
                }

                // Feedback is skipped for empty text, so an empty field shows neither the success
                // row nor an error; any non-empty string goes to isValidEmail.
                if (emailInput.value.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))

                    // The check runs on the current text at each recomposition, so the row
                    // switches between LooksGoodRow and the error message as the user types.
                    if (emailInput.value.isValidEmail()) {
                        LooksGoodRow()
                    } else {
                        ErrorText(
                            errorMessage = stringResource(R.string.please_enter_a_valid_email)
                        )
                    }
                }
            }
        }
    }
}
