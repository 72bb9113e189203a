/*
 * Builds the opt-out confirmation UI for a family member: a one-line headline lambda, and a column
 * holding a title, a description and a cancel/confirm pair. OptOutContent lays out the text and
 * hands the buttons to OptOutActions, passing cancel and confirm straight through. None of these
 * keep state, so the caller decides what each choice does and when the dialog is dismissed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

val optOutPopUpContent: @Composable () -> Unit = @Composable {
    Text(
        stringResource(R.string.opt_out_pop_up_headline),
        color = rowColor(),
        style = MaterialTheme.bodyTextStyle(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun OptOutContent(cancel: () -> Unit, confirm: () -> Unit) {

    // Pads 32 dp on the sides and bottom but none on top, and centres every child horizontally.
    Column(
        modifier = Modifier.padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.optout_confirmationalert),
            modifier = Modifier.fillMaxWidth(),
            color = hintColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textLgBold,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.optout_description),
            modifier = Modifier.fillMaxWidth(),
            color = rowColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textSmMedium,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The buttons come last, after a 32 dp gap, and receive cancel and confirm unchanged.
        OptOutActions(cancel, confirm)
    }


}

@Composable
fun OptOutActions(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {

    // Both buttons use weight(1f, fill = true), so they split the row's width equally at a fixed
    // 40 dp height, with cancel placed first.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only the text style of the cancel label is set here.
        TextCta(
            modifier = Modifier
                .weight(1f, true)
                .height(40.dp),
            onClick = onCancel,
            content = {
                Text(
                    text = stringResource(R.string.cancel_cta),
                    style = MaterialTheme.typography.textSmBold,
                )
            }
        )

        // Confirm passes its label as a text parameter, while the cancel button above builds its
        // own Text content.
        PrimaryCta(
            modifier = Modifier
                .weight(1f, true)
                .height(40.dp),
            text = stringResource(R.string.confirm),
            onClick = onConfirm
        )
    }
}
