/*
 * Plays a looping Lottie animation from the same raw resource as emptyNotificationLottie, and
 * draws real_empty_box instead when isInspectionMode() is true. Unlike the other raw-resource
 * animations here, its default modifier already fixes the size and padding, so the 160 dp sizes
 * added below cannot enlarge it.
 */
package com.evnorex.robi_airtel_super_app.ui.components.lottie

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

/**
 * Displays an error state animation.
 *
 * @param modifier Modifier for the animation composable.
 * This can be used to customize size, padding, and position.
 */
@Composable
fun errorLottie(
    modifier: Modifier = Modifier
        .size(100.dp, 100.dp)
        .padding(horizontal = 16.dp, vertical = 20.dp)
) {
    // Until the file is parsed, composition.value is null, and the progress state and
    // LottieAnimation both receive it in that state.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_box_lottie_animation))

    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = true,
        restartOnPlay = false,
        clipSpec = null,
        iterations = LottieConstants.IterateForever
    )
    // The image gets only the caller's modifier, so with the default it is drawn inside the same
    // 100 by 100 dp padded box as the animation.
    if (isInspectionMode()) {
        Image(
            painter = painterResource(R.drawable.real_empty_box),
            modifier = modifier,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    } else {
        // With the default modifier the box is exactly 100 by 100 dp, and the padding leaves 68 by
        // 60 dp. Those fixed constraints then hold height(160), width(160) and aspectRatio(1f) to
        // that 68 by 60 dp area.
        LottieAnimation(
            composition = composition.value,
            progress = progress,
            modifier = modifier.height(160.dp).width(160.dp).aspectRatio(1f)
        )
    }
}
