/*
 * Draws one reward progress row whose content depends on the claim status. EligibleForClaim shows
 * a single gift icon. NotEligibleForClaim shows a thunder icon, a layered progress track and a
 * trailing gift icon. Any other status draws nothing. After layout, the track writes its width
 * into trackWidth and the label writes its own width into itemWidth, and TrackerOffsetLambda uses
 * both to place the "value/count" label. Sizes are known only after layout, so the first frame
 * places the label from zero widths and it moves once they are measured.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.R

/**
 * value is the count of steps reached out of count, and it must lie within 0..count so that the
 * fill fraction stays between 0 and 1; for example, 5 of 7 gives 5 / 7f ≈ 0.714.
 */
@Composable
fun RewardProgressTracker(
    modifier: Modifier = Modifier,
    progressItem: Any,
    rewardClaimStatus: RewardClaimStatus,
    value: Int,
    count: Int
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The status picks the whole layout, and the else branch leaves the row empty.
        when (rewardClaimStatus) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            RewardClaimStatus.EligibleForClaim -> {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.icon_gift),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }

            RewardClaimStatus.NotEligibleForClaim -> {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.icon_black_thunder),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                // Holds the track width in pixels, and stays 0 until the first layout. It is read
                // during composition when the offset lambda is built, so each change recomposes
                // with a new lambda.
                var trackWidth by remember { mutableIntStateOf(0) }
                // This is kept as the state object rather than a delegated value. The offset
                // lambda then holds the same object and reads its current value at placement time,
                // so a width change re-places the label without rebuilding the lambda.
                val itemWidth = remember { mutableIntStateOf(0) }
                // weight(1f) gives the track all the row width left over after the two 24.dp icons
                // and the 3.dp gaps.
                Column(
                    modifier = Modifier
                        .onGloballyPositioned {
                            trackWidth = it.size.width
                        }
                        .weight(1f)
                        .height(14.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The Box stacks the background, the fill, the dots and the label from the
                    // same top-start corner.
                    Box {
                        Image(
                            modifier = Modifier
                                .fillMaxWidth(),
                            painter = painterResource(R.drawable.super_sunday_progress_image_bg),
                            contentDescription = "Progress image",
                            contentScale = ContentScale.FillWidth
                        )
                        // FillBounds stretches the value image to the fractional width; for
                        // example, 5/7 of a 280 px track is 200 px.
                        Image(
                            modifier = Modifier
                                .fillMaxWidth(
                                    fraction = value / count.toFloat()
                                ),
                            painter = painterResource(R.drawable.super_sunday_progress_image_value),
                            contentDescription = "Progress image",
                            contentScale = ContentScale.FillBounds
                        )
                        // The range 0..count yields count + 1 dots, and index always equals i.
                        // Dots with i <= value are fully transparent, so with value 5 and count 7
                        // only dots 6 and 7 show. The first dot's 0.7 weight makes its slot
                        // narrower than the others.
                        Row {
                            (0..count).forEachIndexed { index, i ->
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 4.dp)
                                        .size(6.dp)
                                        .then(if (index == 0) Modifier.weight(0.7f) else Modifier.weight(1f))
                                        .alpha(
                                            if (i <= value) 0f else 1f
                                        )
                                        .background(
                                            Color(0xFFFACC15),
                                            CircleShape
                                        )
                                )
                            }
                        }
                        // The x offset starts at the fill's end (trackWidth × value/count). The
                        // label sits there when value is 0, is pulled left by its full width when
                        // value >= count - 1, and otherwise is centred by half its width. For
                        // example, a 280 px track with 5/7 and a 40 px label gives 200 − 20 = 180.
                        // Unbounded wrapContentWidth lets the text keep its natural width.
                        Text(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .offset(
                                    TrackerOffsetLambda(
                                        value,
                                        trackWidth * (value / count.toFloat()),
                                        count,
                                        itemWidth
                                    )
                                )
                                .wrapContentWidth(Alignment.Start, true)
                                .onGloballyPositioned {
                                    // The kept width follows the current "value/count" text,
                                    // so a wider label updates it.
                                    if (itemWidth.intValue != it.size.width) {
                                        // The state is written only when the measured width
                                        // differs, which avoids re-placing the label on every
                                        // layout pass.
                                        itemWidth.intValue = it.size.width
                                    }
                                },
                            text = "$value/$count",
                            color = Color(0xFF181D27),
                            fontSize = 7.sp,
                            lineHeight = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // With no tint argument, this icon is coloured with the default Material3 content
                // colour, unlike the two icons above.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.icon_gift),
                    contentDescription = ""
                )
            }

            else -> {}
        }
    }
}
