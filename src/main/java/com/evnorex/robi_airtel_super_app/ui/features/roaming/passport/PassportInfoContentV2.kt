/*
 * Draws the passport and national ID input form as a full-height scrolling list padded clear of
 * the system bars. The composable keeps no text of its own: each field shows the value from
 * PassportSubmissionUIState and passes every edit to the caller's callback. The caller must copy
 * each edit back into the state, or the field will not change on screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R

@Composable
fun PassportInfoContentV2(
    modifier: Modifier = Modifier,
    state: PassportSubmissionUIState,
    onPassportChanged: (String) -> Unit,
    onNidChanged: (String) -> Unit,
) {
    // Both fields and the spacer sit in one list item, so they scroll as one block.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .systemBarsPadding(),
        content = {
            item {
                // The passport field never shows an error, and its Next action moves on to the NID
                // field.
                InputTextFieldWithLabel(
                    label = stringResource(R.string.passport_number_label),
                    text = state.passportNumber,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    isError = false,
                    onValueChange = onPassportChanged
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The NID field checks nothing itself: it shows an error only when the state's
                // isValidNid is false, and it passes a maxLength of 17.
                InputTextFieldWithLabel(
                    label = stringResource(R.string.nid_number_label),
                    text = state.nidNumber,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    maxLength = 17,
                    isError = !state.isValidNid,
                    onValueChange = onNidChanged
                )
            }
        },
    )
}
