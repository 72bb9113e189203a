/*
 * Plays a theme-specific Lottie splash over the primary brand color, then fades to a progress
 * indicator. One progress value drives both steps: the crossfade switches at progress 1, and a
 * keyed effect fires onSplashDone at that same moment, while the 1000 ms fade is still running.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.login.splash

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox

/**
 * Plays the theme's splash animation once, crossfades to a progress indicator when it ends
 * and then calls [onSplashDone].
 */
@Composable
fun SplashComposable(
    modifier: Modifier,
    onSplashDone: () -> Unit
) {
    val isDark = isDarkTheme()
    // Until the raw file is parsed, composition.value is null and nothing is drawn.
    val composition =
        if (isDark) {
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(com.evnorex.robi_airtel_super_app.R.raw.airtel_lite_splash_dark)
            )
        } else {
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(com.evnorex.robi_airtel_super_app.R.raw.airtel_lite_splash)
            )
        }

    // With iterations = 1, progress runs from 0 to 1 once and then stays at 1.
    val animState = animateLottieCompositionAsState(
        composition = composition.value,
        iterations = 1
    )

    Box(
        modifier = modifier.then(Modifier.background(primaryColor(), RectangleShape))
    ) {
        // Progress is below 1 before loading (0) and during playback, so the animation branch
        // shows first.
        Crossfade(
            targetState = animState.progress < 1f,
            animationSpec = tween(durationMillis = 1000),
            label = ""
        ) { targetState ->
            if (targetState) {
                LottieAnimation(
                    composition = composition.value,
                    progress = animState.progress,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                SimpleBox(
                    modifier = Modifier.fillMaxSize()
                ) {
                    CommonProgressComposable()
                }
            }
        }
    }

    // Keying on the boolean restarts the effect only when it flips. The check below skips the
    // first launch, which has the key false.
    LaunchedEffect(animState.progress == 1f) {
        if (animState.progress == 1f) {
            onSplashDone()
        }
    }
}
