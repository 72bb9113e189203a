/*
 * Renders the confirmation screen shown after an email subscription succeeds: a confetti
 * animation, a one line thank you title, the text passed in as info and a button that leaves the
 * screen. The items are stacked from the top and centred horizontally, with fixed spacers between
 * them. The button only calls navigateBack, so where it leads is up to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXlLight

@Composable
fun EmailSubscriptionSuccessContent(modifier: Modifier, info: String, navigateBack: () -> Unit) {
    // The caller's modifier is applied first, then the column fills all the space and gets 26 dp
    // of side padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 26.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        confettiLottie()
        Spacer(modifier = Modifier.height(24.dp))
        // Limited to one line, so a long translation of the title is cut off rather than wrapped.
        Text(
            text = stringResource(R.string.thank_you_for_subscribe),
            color = hintColor(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.textXlLight,
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The info text may wrap to two lines before it is cut off.
        Text(
            text = info, color = rowColor(), textAlign = TextAlign.Center, maxLines = 2, style = MaterialTheme.typography.textSm
        )

        Spacer(modifier = Modifier.height(24.dp))
        PrimaryCta(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            onClick = navigateBack,
            text = stringResource(R.string.back_to_home),
            contentPadding = PaddingValues(vertical = 12.dp),
        )

    }
}
