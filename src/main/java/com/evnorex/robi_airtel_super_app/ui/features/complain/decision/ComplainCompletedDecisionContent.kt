/*
 * Builds a thank-you screen with a heart animation, a message, a title and two buttons, laid out
 * top to bottom by DecisionContent. The pieces hold no state and read their text from string
 * resources. Neither button navigates on its own. Each press turns into a single Int handed to the
 * caller's decision callback, so the caller chooses what happens next.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.google.common.base.messageTitleStyle
import com.google.common.base.largeBodyStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.GifImage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta

@Composable
fun DecisionGif() {
    // The animation is fixed at 80 by 80 dp whatever the screen size.
    GifImage(
        Modifier.height(80.dp).width(80.dp), R.drawable.ic_heart_emoji
    )
}

@Composable
fun DecisionMessage() {
    Text(
        text = stringResource(R.string.back_home_message),
        modifier = Modifier.fillMaxWidth(),
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.messageTitleStyle()
    )
}

@Composable
fun DecisionTitle() {
    Text(
        text = stringResource(R.string.thank_you),
        modifier = Modifier.fillMaxWidth(),
        color = rowColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.largeBodyStyle()
    )
}

@Composable
fun ActionButtons(onBackClick: () -> Unit, onFaqClick: () -> Unit) {
    // The 26 dp horizontal padding is taken off before the two buttons split the width.
    Row(
        modifier = Modifier.padding(horizontal = 26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both buttons gives each half of the padded row width. The matching 40 dp
        // heights keep the underlined white text link level with the primary button.
        TextCta(Modifier
            .weight(1f)
            .height(40.dp), onBackClick, content = {
            Text(
                text = stringResource(R.string.back_home),
                color = Color.White,
                textDecoration = TextDecoration.Underline
            )
        })

        PrimaryCta(
            Modifier
                .weight(1f)
                .height(40.dp), onClick = {
                onFaqClick()
            }, text = stringResource(R.string.faq)
        )
    }
}

@Composable
fun DecisionContent(modifier: Modifier, decision: (its: Int) -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DecisionGif()
        // The gaps of 24, 12 and 24 dp are the only vertical spacing. The column itself adds none
        // because it uses Arrangement.Top.
        Spacer(Modifier.height(24.dp))
        DecisionMessage()
        Spacer(Modifier.height(12.dp))
        DecisionTitle()
        Spacer(Modifier.height(24.dp))
        // The back button sends Navigations.Home. The FAQ button sends Navigations.Complain, not a
        // value of its own, so the caller must map Navigations.Complain to whatever the FAQ button
        // should open.
        ActionButtons({ decision.invoke(Navigations.Home) }, {
            decision.invoke(Navigations.Complain)
        })
    }
}
