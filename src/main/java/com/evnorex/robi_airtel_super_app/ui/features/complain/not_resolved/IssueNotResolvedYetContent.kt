/*
 * The sheet body holds no state. The note's text lives with the caller, and each keystroke goes to
 * handleOnTextChange, so the caller must write the new value back into text or the field will not
 * change. Both buttons report through the one handleAction callback, and the Boolean tells them
 * apart.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.not_resolved

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

/**
 * Body of the "issue not resolved yet" sheet: a note field, then skip (handleAction(false): the
 * report goes without the note) and submit (handleAction(true): the note goes with it).
 */
@Composable
fun IssueNotResolvedYetContent(
    modifier: Modifier,
    text: String,
    handleOnTextChange: (String) -> Unit,
    handleAction: (Boolean) -> Unit,
) {
    // The caller's modifier is applied only to this outer column. Children are centred and spaced
    // 16dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed heading from resources that does not depend on the note.
        Text(text = stringResource(R.string.sorry), style = MaterialTheme.typography.titleMedium)
        // The field has a fixed 120dp height and no label or length limit. Nothing here checks the
        // text, so an empty note can still be submitted.
        OutlinedTextField(
            value = text,
            onValueChange = handleOnTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
        )
        // The 8dp top padding adds to the column's 16dp spacing, which gives 24dp above the
        // buttons.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both buttons splits the row into two equal halves, apart from the 16dp
            // gap between them.
            TextButton(modifier = Modifier.weight(1f), onClick = { handleAction(false) }) {
                Text(text = stringResource(R.string.skip))
            }
            // Shares the row equally with skip through the same weight.
            PrimaryCta(
                modifier = Modifier.weight(1f),
                onClick = { handleAction(true) },
                text = stringResource(R.string.submit),
            )
        }
    }
}
