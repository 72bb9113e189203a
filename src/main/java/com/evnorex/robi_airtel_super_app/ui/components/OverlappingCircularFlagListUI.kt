/*
 * Draws a row of circular flag images that overlap one another, followed by a round "+N" badge
 * when the list holds more flags than are drawn. OverlappingFlagList stacks one Row per flag in a
 * single Box and pushes each along with a growing Spacer, and CircularFlag draws each bordered,
 * circle-cropped image.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * Uses a corner radius equal to the full side, which is more than half of it, so both the border
 * and the clip render as a full circle.
 */
@Composable
fun CircularFlag(
    images: Images,
    flagSize: Dp,
    borderColor: Color
) {
    Box(
        modifier = Modifier
            .width(flagSize)
            .height(flagSize)
            .border(
                1.3.dp,
                borderColor,
                RoundedCornerShape(flagSize)
            )
    ) {
        // The image is clipped to the circle and also circle-cropped by the loader transformation,
        // and it crossfades in when it loads.
        ToComposable(
            images,
            Modifier.fillMaxSize().clip(RoundedCornerShape(flagSize)),
            contentScale = ContentScale.Crop,
            transformation = CircleCropTransformation(),
            crossfade = true
        )
    }
}

/**
 * extraFlags is the number of flags drawn, and the badge counts the rest. With overlap 16,
 * extraFlags 3 and five flags, the flags start at 0, 16 and 32 dp, and the badge starts at 48 dp
 * and reads +2.
 */
@Composable
fun OverlappingFlagList(
    modifier: Modifier = Modifier,
    flagSize: Dp = 24.dp,
    borderColor: Color = primaryColor(),
    overlap: Int = 16,
    flags: List<Images>,
    extraFlags: Int,
) {
    // Box draws its children on top of each other in order, so each later flag covers part of the
    // one before it.
    Box(modifier = modifier) {
        // take throws for a negative extraFlags and returns the whole list when extraFlags exceeds
        // its size.
        flags.take(extraFlags).forEachIndexed { index, images ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // overlap is a plain Int read as dp, so a value below flagSize makes neighbours
                // overlap.
                Spacer(modifier = Modifier.width((index * overlap).dp))
                CircularFlag(images, flagSize, borderColor)
            }
        }

        if (flags.isNotEmpty() && flags.size > extraFlags) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Uses the drawn count rather than extraFlags, so the badge sits one step past the
                // last drawn flag.
                Spacer(modifier = Modifier.width((flags.take(extraFlags).size * overlap).dp))
                // The badge keeps flagSize, but its border colour and 24 dp radius are fixed
                // rather than taken from the parameters.
                Box(
                    modifier = Modifier.border(
                        1.3.dp,
                        primaryColor(),
                        RoundedCornerShape(24.dp)
                    ).width(flagSize).height(flagSize).background(
                        textColor(),
                        RoundedCornerShape(24.dp)
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "+" + (flags.size - extraFlags),
                        color = hintColor(),
                        style = MaterialTheme.typography.textTiny
                    )
                }
            }
        }
    }
}
