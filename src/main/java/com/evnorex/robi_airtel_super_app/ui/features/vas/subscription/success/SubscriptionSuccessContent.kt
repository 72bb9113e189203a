/*
 * Builds the success screen shown after a subscription. A full-size column, aligned to the top and
 * centred horizontally, stacks a confetti animation, a title, a description, a subscription info
 * card and a done button, with fixed spacers between them. A stored lambda wraps the screen so it
 * can be passed where a composable with no parameters is expected. The text composables read their
 * strings from resources and their colours and styles from theme helpers during composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.headerTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleTextColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.SubscriptionInfoCard
import com.evnorex.robi_airtel_super_app.ui.theme.descriptionTextStyle

internal val SubscriptionSuccessContentLambda: @Composable () -> Unit = {
    SuccessContent()
}

@Composable
fun SuccessContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        confettiLottie()
        // The gaps are 16 dp around the two texts and 32 dp around the card, so the spacing widens
        // before the card and the button.
        Spacer(modifier = Modifier.height(16.dp))
        TitleText()
        Spacer(modifier = Modifier.height(16.dp))
        DescriptionText()
        Spacer(modifier = Modifier.height(32.dp))
        SubscriptionInfoCard()
        Spacer(modifier = Modifier.height(32.dp))
        // The done action does nothing here
        DoneButton {

        }
    }
}

@Composable
fun TitleText() {
    val title = stringResource(R.string.subscription_successful)
    // The title style comes from an extension on MaterialTheme, while the description takes its
    // style from a typography extension property.
    val titleStyle = MaterialTheme.headerTitleStyle()
    Text(text = title, color = titleTextColor(), style = titleStyle)
}

@Composable
fun DescriptionText() {
    val title = stringResource(R.string.bundle_activated_successfully)
    val descriptionStyle = MaterialTheme.typography.descriptionTextStyle
    Text(text = title, color = bodyTextColor(), style = descriptionStyle)
}

@Composable
fun DoneButton(onClick: () -> Unit) {
    // Fills the column's width, so the button spans the screen instead of being centred at its
    // natural size.
    PrimaryCta(
        text = stringResource(id = R.string.done),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    )
}
