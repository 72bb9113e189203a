/*
 * Builds the shared body of the complaint result sheets as a centred column: an animation, a
 * title, a message and a full-width button, in that order. ComplaintResultContent passes its two
 * raw resources to ResultAnimation, which plays the first as a Lottie animation and the second as
 * a GIF. It passes the string resources to the text and button helpers. The dismiss callback goes
 * unchanged to the button, so pressing it does only what the caller's callback does.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.result

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.bodyStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.titleStyle
import com.evnorex.robi_airtel_super_app.ui.components.GifImage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

/**
 * Only the caller's modifier applies to the column; the 24, 12 and 24 dp gaps are fixed. If both
 * icon arguments are null, the title sits at the top of the column after the 24 dp gap.
 */
@Composable
fun ComplaintResultContent(
    modifier: Modifier,
    @RawRes leadingIcon: Int?,
    @RawRes trailingIcon: Int? = null,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes buttonRes: Int,
    dismiss: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResultAnimation(leadingIcon, trailingIcon)
        Spacer(modifier = Modifier.height(24.dp))
        ResultTitleText(titleRes)
        Spacer(Modifier.height(12.dp))
        ResultMessageText(messageRes)
        Spacer(modifier = Modifier.height(24.dp))
        ResultCtaButton(buttonRes, dismiss)
    }
}

/**
 * fillMaxWidth with centred alignment makes long titles wrap and stay centred; colour and style
 * come from the app theme helpers.
 */
@Composable
fun ResultTitleText(@StringRes textRes: Int) {
    Text(
        text = stringResource(id = textRes),
        modifier = Modifier.fillMaxWidth(),
        color = rowColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.titleStyle
    )
}


/**
 * The Lottie animation and the GIF are independent, so passing both stacks them vertically in the
 * parent column, with the Lottie one above. Passing neither draws nothing.
 */
@Composable
fun ResultAnimation(@RawRes lottieRes: Int?, @RawRes gifRes: Int?) {
    if (lottieRes != null) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
        // With Int.MAX_VALUE iterations the animation keeps looping while it is on screen. Reading
        // progress through the delegate recomposes this function on each frame.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = Int.MAX_VALUE
        )
        // Static image in preview, Lottie animation otherwise
        if (isInspectionMode()) {
            // The preview image has no size modifier, so it takes the drawable's own size rather
            // than the 80 dp used at runtime.
            Image(
                painter = painterResource(R.drawable.success_tick),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        } else {
            // The 80 by 80 dp size is already square; aspectRatio(1f) keeps it square.
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = Modifier
                    .height(80.dp)
                    .width(80.dp)
                    .aspectRatio(1f)
            )
        }
    }
    // The GIF is always drawn at 80 by 80 dp, whether or not a Lottie animation is shown above it.
    gifRes?.let {
        GifImage(
            modifier = Modifier
                .height(80.dp)
                .width(80.dp),
            resourceId = it
        )
    }
}

/**
 * This text matches the title layout but uses the hint colour and body style, so it reads as
 * secondary to the title.
 */
@Composable
fun ResultMessageText(@StringRes textRes: Int) {
    Text(
        text = stringResource(id = textRes),
        modifier = Modifier.fillMaxWidth(),
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.bodyStyle,
    )
}


/**
 * The horizontal padding comes after fillMaxWidth and height, so it insets the button by 20 dp on
 * each side within a full-width, 40 dp tall slot.
 */
@Composable
fun ResultCtaButton(
    @StringRes textRes: Int,
    onClick: () -> Unit
) {
    PrimaryCta(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 20.dp),
        onClick = onClick,
        text = stringResource(id = textRes)
    )
}
