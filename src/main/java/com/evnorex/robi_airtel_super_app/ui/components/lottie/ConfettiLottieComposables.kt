/*
 * Plays a confetti Lottie animation from a raw resource on an endless loop, or draws
 * lottie_preview_image with ContentScale.Fit when isInspectionMode() is true. The composition and
 * progress state are set up before the branch, so the raw file starts loading on either path.
 */
package com.evnorex.robi_airtel_super_app.ui.components.lottie

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun confettiLottie(
    modifier: Modifier = Modifier
) {
    // composition.value stays null until the raw file has been parsed, and that nullable value is
    // what both the progress animation and LottieAnimation receive.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_lottie_animation))

    // With no clip spec the whole composition plays, and IterateForever restarts it each time the
    // progress reaches the end.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = true,
        restartOnPlay = false,
        clipSpec = null,
        iterations = LottieConstants.IterateForever
    )
    if (isInspectionMode()) {
        Image(
            painter = painterResource(R.drawable.lottie_preview_image),
            modifier = modifier,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    } else {
        // The caller's modifier comes first, so any size it already sets bounds the 160 dp square
        // added after it; with the default modifier the animation is 160 by 160 dp.
        LottieAnimation(
            composition = composition.value,
            progress = progress,
            modifier = modifier.height(160.dp).width(160.dp).aspectRatio(1f)
        )
    }
}
