/*
 * Plays a raw-resource Lottie animation, or draws a fixed drawable when running in inspection
 * mode. The composition is loaded from the resource id and its progress animates from first
 * composition without restarting on replay; whichever branch is chosen receives the caller's
 * modifier.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun LottieAnimationOrImage(
    modifier: Modifier, @RawRes resourceId: Int, speed: Int = Int.MAX_VALUE,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resourceId))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = speed,
        isPlaying = true,
        restartOnPlay = false,
    )
    if (isInspectionMode()) {
        Image(
            painter = painterResource(R.drawable.sample_success_bg),
            modifier = modifier,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    } else {
        LottieAnimation(composition, progress, modifier)
    }
}
