/*
 * Builds the gift customization form as rows of a lazy list. The rows are labels, inputs for
 * giftee name, personalised message and phone number, a message character count, and a
 * send-to-own-number checkbox. State is hoisted: each input reads from the given
 * PackageGiftUiState and reports an edit by passing a modified copy to onUpdateState. The caller
 * must keep that copy and call packGiftForm again before the field shows the new text.
 * PackGiftFormField is the outlined input shared by all three fields, and PackGiftFormLabel is a
 * label in hint color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.alternateTextFieldColors
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCheckBox
import com.evnorex.robi_airtel_super_app.ui.theme.helperTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.inputTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

/**
 * Each item call adds one lazy row, so the call order is the on-screen order, and spacers are rows
 * of their own. With the default onUpdateState, edits are dropped and every field keeps showing
 * what uiState already holds.
 */
fun LazyListScope.packGiftForm(
    uiState: PackageGiftUiState,
    onUpdateState: (PackageGiftUiState) -> Unit = {},
) {
    item {
        Spacer(Modifier.height(12.dp))
    }

    // Receiver Name
    item {
        Text(
            text = "Giftee Name",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = rowColor(),
            style = MaterialTheme.typography.textMdMedium,
        )
    }

    item {
        // orEmpty turns a null name into an empty string because the text field needs a non-null
        // value. copy rebuilds the state with only gifteeName replaced.
        PackGiftFormField(
            text = uiState.gifteeName.orEmpty(),
            onValueChange = { onUpdateState(uiState.copy(gifteeName = it)) },
            imeAction = ImeAction.Next,
        )
    }

    item {
        Spacer(Modifier.height(20.dp))
    }

    // Personalised message
    item {
        Text(
            text = "Personalised Message",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = rowColor(),
            style = MaterialTheme.typography.textMdMedium,
        )
    }

    item {
        // A height of 120 is not 60, so PackGiftFormField makes this field multi-line, unlike the
        // name and phone fields.
        PackGiftFormField(
            text = uiState.message.orEmpty(),
            height = 120,
            imeAction = ImeAction.Default,
            onValueChange = { onUpdateState(uiState.copy(message = it)) },
        )
    }

    item {
        // The length is passed as the format argument of the string resource. A null message
        // counts as 0, and "Hello" counts as 5.
        Text(
            text = stringResource(R.string.character_count, uiState.message.orEmpty().length),
            color = rowColor(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = MaterialTheme.helperTextStyle,
        )
    }

    item {
        Spacer(Modifier.height(20.dp))
    }

    // Receiver Phone Number
    item {
        Text(
            text = "Giftee Phone Number",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = rowColor(),
            style = MaterialTheme.typography.textMdMedium,
        )
    }

    item {
        // While isSendToOwnNumber is true, the field is read-only and disabled, so no number can
        // be typed. Done is the action for this last text input.
        PackGiftFormField(
            text = uiState.gifteePhoneNumber.orEmpty(),
            readOnly = uiState.isSendToOwnNumber,
            onValueChange = { onUpdateState(uiState.copy(gifteePhoneNumber = it)) },
            imeAction = ImeAction.Done,
        )
    }

    item {
        // Two handlers change the state. A click on the row flips the flag and also sets
        // gifteePhoneNumber, while onToggle only sets the flag to the value it receives.
        GiftCheckBox(
            isChecked = uiState.isSendToOwnNumber,
            text = stringResource(R.string.send_this_pack_number),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        onUpdateState(
                            uiState.copy(
                                isSendToOwnNumber = !uiState.isSendToOwnNumber,
                                gifteePhoneNumber = if (!uiState.isSendToOwnNumber) uiState.gifteePhoneNumber else "",
                            ),
                        )
                    })
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            onToggle = { isChecked -> onUpdateState(uiState.copy(isSendToOwnNumber = isChecked)) },
        )
    }
}

@Composable
fun PackGiftFormField(
    text: String,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    height: Int = 60,
    imeAction: ImeAction = ImeAction.Default,
    onValueChange: (String) -> Unit,
) {
    // Read-only also sets enabled to false, so a read-only field is drawn with the disabled colors
    // from alternateTextFieldColors. The field is single-line only when height is exactly 60: the
    // default 60 gives one line, and 120 allows several. height is read as dp, and isError is
    // fixed at false.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).height(height.dp),
        enabled = !readOnly,
        readOnly = readOnly,
        textStyle =
            MaterialTheme.inputTextStyle.copy(
                color = rowColor(),
            ),
        isError = false,
        colors = alternateTextFieldColors(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction),
        singleLine = height == 60,
        shape = RoundedCornerShape(12.dp),
    )
}

@Composable
fun PackGiftFormLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The layout matches the inline labels in packGiftForm, but the color is hintColor instead of
    // rowColor.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = hintColor(),
        style = MaterialTheme.typography.textMdMedium,
    )
}
