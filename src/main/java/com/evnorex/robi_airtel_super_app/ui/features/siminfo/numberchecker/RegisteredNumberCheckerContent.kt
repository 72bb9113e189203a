/*
 * Shows a centred message naming a phone number, a PIN entry field and a Next button, stacked in
 * one column. The layout holds no state of its own. The caller owns the entered text, receives
 * each edit through onNIDTextUpdate, and passes the new text back in, so the field and the button
 * both reflect it. Submission reaches the caller only through the button's callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.NidPinView
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun RegisteredNumberMessage(number: String) {
    // The number is put into the string resource and then searched for, so start and end mark
    // where it landed. For an 11-character number found at index 20, the bold span covers 20 until
    // 31.
    val template = stringResource(R.string.this_nid_is_used_for_registration_of,number)
    val start = template.indexOf(number)
    val end = start + number.length

    // The offsets come from template, while the appended text is whatever localizeComposable
    // returns, so the bold range lines up only where both place the number at the same offsets.
    val annotatedText = buildAnnotatedString {
        append(localizeComposable(template))
        addStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold),
            start = start,
            end = end
        )
    }

    Text(
        text = annotatedText,
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.textMdMedium
    )
}


@Composable
fun RegisteredNumberCheckerLayout(
    modifier: Modifier,
    nidText: String,
    number: String,
    onNIDTextUpdate: (String) -> Unit,
    onPinSubmitClick: () -> Unit
) {
    // SpaceBetween spreads any extra height from modifier between the items, and the 32dp spacers
    // keep a fixed gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RegisteredNumberMessage(number)

        Spacer(modifier = Modifier.size(32.dp))

        NidPinView(nidText, onPinTextChange = onNIDTextUpdate)

        Spacer(modifier = Modifier.size(32.dp))

        PinSubmitButton(
            nidText = nidText,
            onPinSubmitClick = onPinSubmitClick
        )
    }
}

/**
 * Only a length of exactly 4 hands over the callback; 3 or 5 characters pass null instead.
 */
@Composable
fun PinSubmitButton(nidText: String, onPinSubmitClick: () -> Unit,) {

    // The button is only enabled once a full 4-digit PIN has been entered
    PrimaryCta(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        text = stringResource(R.string.next),
        onClick = if (nidText.length == 4) onPinSubmitClick else null
    )
}
