/*
 * Shows a modal bottom sheet with a title, one length-limited text field and a Save button for
 * editing a gift-card text. The field's text lives in local state seeded once from value. Save
 * passes that text to a handler built from the coroutine scope, the sheet state and onValueChange.
 * Dismissing the sheet only reports onDismiss, and the typed text is dropped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

/**
 * Sheet for editing one gift-card text. Input longer than [maxLength] is not taken; saving hides
 * the sheet and then hands the text to [onValueChange]; dismissing
 * calls [onDismiss] without saving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditGiftDetailsNumberBottomSheet(
    title: String,
    subtitle: String,
    value: String,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The scope and sheet state are handed to PassportNumberSubmitHandler on each Save tap,
    // together with onValueChange.
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state opens the sheet fully, so the field and the Save
    // button are visible without dragging.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered without a key, the seed is trimmed once. With value "ABCDEFGHIJ" and maxLength 8,
    // the field starts as "ABCDEFGH", and a later change to value does not reset it while this
    // sheet stays composed.
    val text = remember { mutableStateOf(value.take(maxLength)) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = title, style = MaterialTheme.typography.titleMedium, color = hintColor())
            // An edit that would pass maxLength is rejected whole, not cut. Pasting into "ABCDEFG"
            // to make nine characters when maxLength is 8 leaves the field at "ABCDEFG".
            OutlinedTextField(
                value = text.value,
                onValueChange = { if (it.length <= maxLength) text.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(subtitle) },
            )
            // A new handler is built on every tap and called with the text as it is at that
            // moment.
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = { PassportNumberSubmitHandler(scope, sheetState, onValueChange)(text.value) },
                text = stringResource(R.string.save),
            )
        }
    }
}
