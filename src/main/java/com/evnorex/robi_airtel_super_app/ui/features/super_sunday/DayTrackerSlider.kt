/*
 * Draws a day-progress track whose look depends on a RewardClaimStatus. In the not-eligible state
 * the track is split into a coral filled part and a gray remainder, and a pill-shaped day label
 * sits over the end of the filled part. In the other states the whole track is one full-width bar,
 * either gradient or coral. Label placement depends on the label's measured width, which is stored
 * in state after layout and read when the label is placed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

@Composable
fun dayLabel(text: String) {
    // The outer box gives a pale pink pill fill, and the inner box draws a coral ring inside it
    // around the text.
    Box(
        modifier = Modifier
            .background(Color(0xFFFFDEF4), shape = RoundedCornerShape(50))
            .border(2.dp, Color(0xFFFFDEF4), RoundedCornerShape(50))
            .padding(horizontal = 2.dp, vertical = 2.dp)
    ) {
        Box(
            modifier = Modifier
                .border(2.dp, colorResource(R.color.palette_coral_600), RoundedCornerShape(50))
                .padding(horizontal = 16.dp, vertical = 2.dp)
        ) {
            Text(text, color = colorResource(R.color.palette_slate_600), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
@Composable
fun DayTrackerSlider(
    modifier: Modifier = Modifier,
    rewardClaimStatus: RewardClaimStatus,
    label: String = "Mon",
    selectedIndex: Int,
    segmentCount: Int,
) {
    val coralColor = colorResource(R.color.palette_coral_600)
    val grayColor = colorResource(R.color.palette_gray_100)


    // segmentCount must be at least 1, because coerceIn throws when its lower bound exceeds its
    // upper bound.
    val clampedIndex = selectedIndex.coerceIn(0, segmentCount - 1)
    // The divisor is floored at 1 so that a single segment gives progress 0 instead of dividing by
    // zero. For example, 7 segments with index 3 give 3/6 = 0.5.
    val progress = clampedIndex / (segmentCount - 1).coerceAtLeast(1).toFloat()
    val remaining = 1f - progress


    // Holds 0 until the label has been positioned once, so the first placement uses a zero width.
    val labelWidth = remember { mutableIntStateOf(0) }

    BoxWithConstraints(modifier = modifier.fillMaxSize().wrapContentHeight()) {
        val totalWidth = constraints.maxWidth.toFloat()
        val filledWidth = totalWidth * progress


        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterStart
        ) {
            when (rewardClaimStatus) {
                RewardClaimStatus.NotEligibleForClaim -> {

                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        // Row weights must be positive, so a part with zero share is left out
                        // rather than given weight 0.
                        if (progress > 0f) {
                            sliderSegment(Modifier.weight(progress), color = Color(coralColor.value))
                        }

                        if (remaining > 0f) {
                            sliderSegment(Modifier.weight(remaining), color = Color(grayColor.value))
                        }
                    }

                    // Places the day label over the end of the filled part, kept inside the track at both ends
                    val xOffset: Density.() -> IntOffset = remember(clampedIndex, filledWidth, segmentCount) {
                        {
                            // Example: with a 600 px track, progress 0.5 and an 80 px label, x is
                            // 300 - 40 = 260. The last index puts the label's right edge at the
                            // track end.
                            val x = when (clampedIndex) {
                                0 -> 0f
                                segmentCount - 1 -> filledWidth - labelWidth.intValue
                                else -> filledWidth - labelWidth.intValue / 2
                            }
                            IntOffset(
                                x = x.toInt(),
                                y = 0
                            )
                        }
                    }

                    // The lambda form of offset reads labelWidth during placement, so a new
                    // measurement moves the label without rebuilding the lambda.
                    Box(
                        modifier = Modifier
                            .offset(xOffset)
                            .align(Alignment.CenterStart)
                            .onGloballyPositioned { labelWidth.intValue = it.size.width }
                    ) {
                        dayLabel(label)
                    }
                }
                // Both states show the same full-width pink-to-blue gradient bar and no label.
                RewardClaimStatus.EligibleForClaim, is RewardClaimStatus.ClaimInProgress -> {
                    sliderSegment(
                        Modifier.fillMaxSize(),
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFBC5EC),
                                Color(0xFFA5C0EE),
                            )
                        )
                    )
                }

                RewardClaimStatus.Claimed -> {
                    sliderSegment(Modifier.fillMaxSize(), color = Color(coralColor.value))
                }
            }


        }

    }
}

@Composable
fun sliderSegment(
    modifier: Modifier,
    color: Color? = null,
    brush: Brush? = null
) {
    // Only the left corners are rounded, so the filled part and the gray remainder meet on a
    // square edge.
    val baseShape = RoundedCornerShape(
        topStart = 24.dp,
        bottomStart = 24.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp
    )

    val shape = baseShape

    // A brush takes precedence over a color. If neither is given, the background uses
    // Color.Unspecified.
    val backgroundModifier = if (brush != null) {

        Modifier.background(brush = brush, shape = shape)
    } else {

        Modifier.background(color = color ?: Color.Unspecified, shape = shape)
    }

    Box(
        modifier = modifier
            .height(12.dp)
            .then(backgroundModifier)
    )
}
