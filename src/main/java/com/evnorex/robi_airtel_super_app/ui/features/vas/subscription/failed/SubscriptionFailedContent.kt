/*
 * Renders a failed-purchase screen with an icon, a title, a balance message and two action
 * buttons, stacked vertically and centred horizontally. SubscriptionFailedContent builds the
 * layout and passes its two callbacks down to ActionButtons, which binds them to the buttons. The
 * other private composables take no input and draw fixed content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.failed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.subtitleColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.theme.bodyText

/**
 * Both callbacks default to empty lambdas, so a caller that omits one gets a button that does
 * nothing when tapped.
 */
@Composable
fun SubscriptionFailedContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // The caller's modifier comes before fillMaxSize in the chain. With Arrangement.Top the
    // content sits at the top of the available area rather than centred vertically.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FailedIcon()
        Spacer(modifier = Modifier.height(16.dp))
        FailedTitle()
        Spacer(modifier = Modifier.height(16.dp))
        InsufficientBalanceText()
        // The wider 32dp gap sets the buttons apart from the message block, while the other items
        // are 16dp apart.
        Spacer(modifier = Modifier.height(32.dp))
        ActionButtons(
            onRetry = onRetry,
            onCancel = onCancel
        )
    }
}

@Composable
private fun FailedIcon() {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    // ContentScale.Fit scales the drawable to fit inside the 95dp square while keeping its aspect
    // ratio.
    Image(
        painter = painterResource(id = R.drawable.ic_failed_46),
        contentDescription = null,
        modifier = Modifier
            .size(95.dp),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun FailedTitle() {
    Text(
        "Purchase failed",
        style = MaterialTheme.typography.titleMedium,
        color = titleColor
    )
}

@Composable
private fun InsufficientBalanceText() {
    Text(
        text = "Sorry, you don’t have sufficient balance",
        style = MaterialTheme.typography.bodyText,
        color = subtitleColor
    )
}

@Composable
private fun ActionButtons(
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both buttons carry weight 1f, so the row splits its width into two equal halves.
        // Limiting the label to one line with an ellipsis keeps a long retry label inside its
        // half.
        TextCta(
            modifier = Modifier.weight(1f),
            onClick = { onRetry() },
            content = {
                Text(
                    text = stringResource(id = R.string.lbl_retry),
                    style = MaterialTheme.typography.bodyLarge,
                    color = subtitleColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )
        // Its click is wired to onCancel, so the caller's onCancel handler runs when this
        // recharge-labelled button is tapped.
        PrimaryCta(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.lbl_recharge),
            onClick = { onCancel() }
        )
    }
}
