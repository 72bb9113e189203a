package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import kotlinx.coroutines.delay
import kotlin.ranges.coerceIn

/**
 * A reusable, animated progress indicator component.
 *
 * This component displays a two-colored progress bar that animates smoothly
 * from one state to another.
 *
 * Usage example:
 * ```
 * ProgressIndicator(
 *     progressSteps = 75,
 *     modifier = Modifier
 *         .fillMaxWidth()
 *         .height(8.dp),
 *     color = MaterialTheme.colorScheme.primary,
 *     trackColor = MaterialTheme.colorScheme.surface,
 *     startShape = RoundedCornerShape(4.dp),
 *     endShape = RoundedCornerShape(4.dp)
 * )
 * ```
 *
 * @param progressSteps The target progress value, must be between 0 and 100 inclusive.
 *        Values outside this range will be clamped to maintain the valid range.
 * @param modifier The modifier to be applied to the progress indicator container.
 * @param color The color of the filled (progress) portion of the bar.
 * @param trackColor The color of the track behind the progress; a dark variant is used in dark theme by default.
 * @param startShape The shape used to clip the whole progress bar.
 *        Default is RoundedCornerShape(100)
 * @param endShape The shape used to clip the filled portion of the progress bar.
 *                 Default is RoundedCornerShape(100)
 * @param animationDuration The duration of the progress animation in milliseconds.
 *        Longer durations create a more gradual progress effect, while shorter durations
 *        make the progress feel more immediate. Default is 600ms.
 * @param animationDelay Optional delay before starting the progress animation.
 *        This can be used to create a delayed start effect. Default is 0ms.
 * @param easing The easing function used for the progress animation.
 *        Common easing types include:
 *        - FastOutSlowInEasing (default): Smooth acceleration and deceleration
 *        - LinearOutSlowInEasing: Linear start, smooth end
 *        - FastOutLinearInEasing: Smooth start, linear end
 *        - EaseOutBack: Slight overshoot effect
 *        - EaseInOutBack: Slight overshoot on both ends
 */
@Composable
fun ProgressIndicator(
    progressSteps: Int,
    modifier: Modifier,
    color: Color = colorResource(R.color.color_progress_blue),
    trackColor: Color = colorResource(R.color.color_progress_track_light).let { lightTrackColor ->
        if (isDarkTheme()) colorResource(R.color.color_progress_track_dark) else lightTrackColor
    },
    startShape: Shape = RoundedCornerShape(100),
    endShape: Shape = RoundedCornerShape(100),
    @androidx.annotation.IntRange(from = 0) animationDuration: Int = 600,
    @androidx.annotation.IntRange(from = 0) animationDelay: Long = 0L,
    easing: Easing = FastOutSlowInEasing,
) {
    // Ensure progress is within valid range
    val normalizedProgress = progressSteps.coerceIn(0, 100) / 100f

    // Track animation state
    val progressAnim = remember { Animatable(0f) }

    // Animate progress when value changes
    LaunchedEffect(normalizedProgress) {
        // The delay runs on every progress change, not only the first, because the whole effect
        // restarts.
        if (animationDelay > 0) {
            delay(animationDelay)
        }

        // Starts from the bar's current value, not from zero. A change while animating cancels
        // this effect and continues from where the bar is. The Animatable starts at 0f, so the
        // first show fills from empty. For example, 75 becomes 0.75, 150 is clamped to 1.0 and -5
        // to 0.0.
        progressAnim.animateTo(
            targetValue = normalizedProgress,
            animationSpec = tween(
                durationMillis = animationDuration,
                easing = easing
            )
        )
    }

    // Shapes for the whole bar and for the filled portion
    val progressShape = startShape
    // endShape clips only the filled part, so a partly filled bar keeps a rounded leading edge
    // even though the track's clip only rounds its outer ends.
    val remainingShape = endShape

    // The outer clip rounds the track, and the fill inside is clipped by it too, so neither
    // background needs a rounded shape of its own.
    Box(
        modifier = modifier
            .clip(progressShape)
            .background(trackColor, RectangleShape) // Use non-rounded shape for container
    ) {
        // Animated progress indicator
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progressAnim.value)
                .clip(remainingShape)
                .background(color, RectangleShape) // Rounding comes from the clip above
        )
    }
}
