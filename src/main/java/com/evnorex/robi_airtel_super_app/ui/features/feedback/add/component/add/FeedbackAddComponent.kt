/*
 * Renders the feedback text field in a centred column, with an optional localized counter above
 * it. The caller's feedback string fully controls the field, while the counter keeps its own
 * remembered state that only the field's change callback updates.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.add


import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

/**
 * Feedback text field with an optional counter shown above it.
 */
@Composable
fun FeedbackAddComponent(feedback: String, hideCounter: Boolean, onValueChange: (String) -> Unit) {
    // Remembered across recompositions and starting at 0, it is set only after a user edit, so
    // text supplied from outside is not counted until then. For example, if feedback arrives as
    // "hello" the counter reads 0, and typing "x" makes it 6.
    val feedbackMaxLength = remember { mutableIntStateOf(0) }
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With hideCounter true, both the counter text and its spacer are skipped, so the field
        // sits at the top of the column.
        if (!hideCounter) {
            // The count is turned into a string and passed through localizeToAppLocale before it
            // becomes the format argument of the string resource.
            Text(
                    text =
                            stringResource(
                                    R.string.feedback_max_length,
                                    feedbackMaxLength.intValue.toString().localizeToAppLocale()
                            ),
                    color = hintColor(),
                    style = MaterialTheme.captionTextStyle()
            )
            // The 16 dp gap between the counter and the field exists only when the counter is
            // shown.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The field shows only feedback, so typed text appears once the caller passes the new
        // value back. After the change is forwarded, the counter takes the length of the new
        // text passed to the callback.
        OutlinedTextField(
                value = feedback,
                onValueChange = { text -> onValueChange(text).also { feedbackMaxLength.intValue = text.length } },
                modifier = Modifier.fillMaxWidth().height(115.dp),
                isError = false,
                textStyle = MaterialTheme.typography.textMd,
                placeholder = {
                    Text(
                            text = stringResource(R.string.feedback_input_hint_1),
                            color = rowColor(),
                            style = MaterialTheme.primaryTextStyle()
                    )
                },
                keyboardOptions =
                        KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Default
                        ),
                shape = RoundedCornerShape(8.dp),
                colors = textFieldColors(),
        )
    }
}
