/*
 * Plays a success Lottie animation from a raw resource for a number of iterations the caller
 * chooses, and draws lottie_preview_image instead when isInspectionMode() is true. Size, alignment
 * and scale all come from parameters, so passing any modifier replaces the default 160 dp square
 * entirely.
 */
package com.evnorex.robi_airtel_super_app.ui.components.lottie

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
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
fun successLottie(
    modifier: Modifier = Modifier.height(160.dp).width(160.dp).aspectRatio(1f),
    iterations: Int = LottieConstants.IterateForever,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit
) {
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_animation))

    // With a finite count such as iterations = 1, progress runs from 0 to 1 once and then stays at
    // 1, so the last frame remains on screen. The default loops forever.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = true,
        restartOnPlay = false,
        clipSpec = null,
        iterations = iterations
    )
    if (isInspectionMode()) {
        // This branch always uses ContentScale.Fit and ignores the alignment and scale parameters,
        // which reach only LottieAnimation.
        Image(
            painter = painterResource(R.drawable.lottie_preview_image),
            modifier = modifier,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    } else {
        LottieAnimation(
            composition = composition.value,
            progress = progress,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale
        )
    }
}
