/*
 * Builds the popup shown once feedback has been submitted: a looping success animation, a centred
 * subtitle and title, then a row of two buttons. ExperiencePopUpContent stacks these pieces top to
 * bottom with fixed spacers of 24, 12 and 24 dp. It passes its caller's action callback down to
 * the buttons, so the popup keeps no state of its own and only reports which button was pressed,
 * as an Int taken from Feedback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.google.common.base.subtitleTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

/**
 * The caller's modifier goes only to the outer Column, which centres each child horizontally; the
 * children pick their own sizes.
 */
@Composable
fun ExperiencePopUpContent(
    modifier: Modifier,
    action: (Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ExperiencePopUpAnimation()
        Spacer(Modifier.height(24.dp))
        ExperiencePopUpSubtitle()
        Spacer(Modifier.height(12.dp))
        // The title's colour is a parameter, filled here with rowColor(), while the subtitle reads
        // hintColor() inside its own function.
        ExperiencePopUpTitle(rowColor())
        Spacer(Modifier.height(24.dp))
        ExperiencePopUpButtons(action = action)
    }
}

@Composable
fun ExperiencePopUpAnimation(modifier: Modifier = Modifier) {
    // The composition is loaded from a raw resource and stays null until ready, and the animation
    // draws nothing while it is null.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.complain_success))
    // With IterateForever, progress wraps back to zero after each pass, so the success animation
    // keeps looping while the popup is on screen.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // In inspection mode a static drawable is drawn instead of the Lottie animation, cropped
        // to fit.
        if (isInspectionMode()) {
            Image(
                painter = painterResource(id = R.drawable.thumnail_save_money),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop,
            )
        } else {
            // A fixed 80 by 80 dp square, consistent with aspectRatio(1f), centred inside the
            // full-width Box.
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = modifier
                    .height(80.dp)
                    .width(80.dp)
                    .aspectRatio(1f)
            )
        }
    }
}

@Composable
fun ExperiencePopUpSubtitle() {
    Text(
        text = stringResource(R.string.your_feedback_submitted_successfully),
        modifier = Modifier
            .fillMaxWidth(),
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.subtitleTextStyle()
    )
}

@Composable
fun ExperiencePopUpTitle(color: Color) {
    Text(
        text = stringResource(R.string.how_was_your_experience),
        modifier = Modifier
            .fillMaxWidth(),
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.titleTextStyle()
    )
}

@Composable
fun ExperiencePopUpButtons(
    action: (Int) -> Unit
) {
    // Both buttons take weight(1f), so they split the width left after 26 dp of side padding into
    // equal halves, each 40 dp tall.
    Row(
        modifier = Modifier.padding(horizontal = 26.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "not now" button reports Feedback.ANALYTICS to the caller.
        TextCta(
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            onClick = {
                action(Feedback.ANALYTICS)
            }
        ) {
            // The label is kept to one line and ends in an ellipsis when it does not fit the
            // half-width button.
            Text(
                text = stringResource(R.string.not_now),
                color = rowColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.buttonTextStyle()
            )
        }
        // The label is read from resources before the call and handed to PrimaryCta as a plain
        // String.
        val text = stringResource(R.string.give_feedback)
        // The "give feedback" button reports Feedback.PRE_POSTPAID to the caller.
        PrimaryCta(
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            onClick = {
                action(Feedback.PRE_POSTPAID)
            },
            text = text
        )
    }
}
