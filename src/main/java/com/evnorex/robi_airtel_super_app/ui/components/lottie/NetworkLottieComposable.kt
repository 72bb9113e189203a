package com.evnorex.robi_airtel_super_app.ui.components.lottie

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Displays a Lottie animation from a URL with an optional fallback painter.
 *
 * @param modifier Modifier to be applied to the LottieAnimation composable.
 * @param scale ContentScale for the fallback image.
 * @param painter Optional fallback painter to display if the Lottie animation fails to load.
 * @param lottieUrl The URL of the Lottie animation file.
 */
@Composable
fun networkLottie(
    modifier: Modifier,
    scale: ContentScale,
    painter: Painter?,
    lottieUrl: String
) {
    // The URL is part of the spec, so a new URL starts a fresh load. The result is remembered
    // across recompositions.
    val composition = rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))
    // Nothing is emitted while loading, so the space stays empty and the layout can shift once the
    // animation appears.
    if (composition.isSuccess) {
        // This is only called after success, so progress restarts from zero whenever this branch
        // is entered again, such as after a URL change.
        val progress by animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = true,
            restartOnPlay = false,
            clipSpec = null,
            iterations = LottieConstants.IterateForever
        )
        LottieAnimation(
            composition = composition.value,
            progress = progress,
            modifier = modifier
        )
    } else if (composition.isFailure) {
        // A failed load with a null painter draws nothing. The fallback reuses the animation's
        // modifier so it occupies the same space.
        painter?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = modifier,
                contentScale = scale
            )
        }
    } else if (composition.isLoading) {
        // Nothing is shown while loading
    } else {
        // Nothing is shown in any other state
    }
}
