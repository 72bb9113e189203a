/*
 * Shows an empty-box Lottie animation from a raw resource that loops without end, and draws the
 * real_product_add drawable with ContentScale.Fit instead when isInspectionMode() is true. Loading
 * and progress are set up before the branch is chosen.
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
fun emptyNotificationLottie(
    modifier: Modifier = Modifier
) {
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_box_lottie_animation))

    // restartOnPlay only matters when isPlaying changes; isPlaying is always true here, so
    // playback starts once the composition is ready and then keeps looping.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = true,
        restartOnPlay = false,
        clipSpec = null,
        iterations = LottieConstants.IterateForever
    )
    if (isInspectionMode()) {
        Image(
            painter = painterResource(R.drawable.real_product_add),
            modifier = modifier,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    } else {
        // Only this branch adds the 160 dp square. The image above gets the caller's modifier as
        // is, so its size follows that modifier alone.
        LottieAnimation(
            composition = composition.value,
            progress = progress,
            modifier = modifier.height(160.dp).width(160.dp).aspectRatio(1f)
        )
    }
}
