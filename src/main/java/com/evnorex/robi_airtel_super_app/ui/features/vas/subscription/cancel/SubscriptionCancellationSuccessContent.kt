/*
 * Builds the screen shown once a subscription has been cancelled. It stacks a clipped 60dp image
 * slot, the service name and description, a localized title and subtitle, and a full-width
 * call-to-action from the top down, centered horizontally. SuccessContent is the only composable
 * here that receives the caller's onClick, and it forwards that lambda unchanged to
 * CancelCtaButton. The smaller composables read only string resources or fixed text and hold no
 * state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.bodyRegular
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun SuccessContent(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Column(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // images is passed as null, so the fixed 60dp height and the 20dp rounded clip are the
        // only sizing given to this slot, with content scaled to fit inside it.
        ToComposable(
            images = null,
            modifier = Modifier
                .height(60.dp)
                .clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.Fit
        )
        // The spacers set the gaps between blocks in this order: 10, 16, 32, 4 and 32 dp.
        Spacer(modifier = Modifier.height(10.dp))
        VaasNameText()
        Spacer(modifier = Modifier.height(16.dp))
        VaasDescriptionText()
        Spacer(modifier = Modifier.height(32.dp))
        Title()
        Spacer(modifier = Modifier.height(4.dp))
        SubtitleText()
        Spacer(modifier = Modifier.height(32.dp))
        CancelCtaButton(onClick)
    }
}

@Composable fun Title() {
    Text(
        text = stringResource(R.string.subscriptionCancellationTitle),
        color = primaryTextColor(),
        style = MaterialTheme.typography.titleLarge
    )
}

@Composable fun SubtitleText() {
    Text(
        text = stringResource(R.string.subscriptionCancellationSubtitle),
        color = secondaryTextColor(),
        style = MaterialTheme.typography.bodyRegular
    )
}

/**
 * The name and the description below are literals rather than string resources, so they do not
 * follow the app's language setting.
 */
@Composable fun VaasNameText() {
    Text(
        text = "Noor",
        color = primaryTextColor(),
        style = MaterialTheme.typography.titleLarge
    )
}

@Composable fun VaasDescriptionText() {
    Text(
        text = "Islamic Lifestyle Services",
        color = secondaryTextColor(),
        style = MaterialTheme.typography.bodyRegular
    )
}

/**
 * fillMaxWidth stretches the button across the full width of the enclosing Column.
 */
@Composable fun CancelCtaButton(onClick: () -> Unit) {
    PrimaryCta(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.subscriptionCancellationButton),
        onClick = onClick
    )
}
