/*
 * Renders the complaint-decision prompt from a string resource as one centred line, coloured with
 * rowColor and styled with titleMedium.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

@Composable
fun ComplainCompletedDecisionText() {
    // Because maxLines is 1 and overflow is Ellipsis, text wider than the available space is cut
    // off with a trailing ellipsis instead of wrapping onto a second line.
    Text(
        text = stringResource(R.string.complain_res_authenticate_activate_new_offer),
        color = rowColor(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium,
    )
}
