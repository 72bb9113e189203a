/*
 * Draws a row of circular icons limited to maxCount slots, with the last slot turned into a "+N"
 * badge when some icons don't fit. Each icon and the badge use weight 1 without fill plus a 1:1
 * aspect ratio. The slots therefore share the row width and stay square before being clipped or
 * filled as circles. The hidden count is shown through formatNumber.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.theme.manropeFontFamily
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

@Composable
fun OttIcons(modifier: Modifier, icons: List<Images>, maxCount: Int) {
    // Show up to maxCount icons; when more remain, the last slot shows "+N" instead
    val visibleCount = if (icons.size <= maxCount) icons.size else (maxCount - 1).coerceAtLeast(0)
    // Example: 7 icons with maxCount 4 give 3 visible and "+4". 3 icons with maxCount 4 give 3
    // visible and no badge. 2 icons with maxCount 0 give 0 visible, because -1 is raised to 0, and
    // a badge of "+2".
    val remainingCount = (icons.size - visibleCount).coerceAtLeast(0)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A maxCount of 0 (the row not measured yet) shows no icon, only the badge.
        icons.take(visibleCount)
            .forEach {ic ->
                ToComposable(
                    ic,
                    Modifier.weight(1f, fill = false).aspectRatio(1f).clip(CircleShape),
                )
            }

        // The badge appears only when at least one icon is left out, so a list that fits entirely
        // shows no extra slot.
        if (remainingCount > 0) {
            // Uses the same weight and aspect ratio as the icons, so the badge takes the same
            // square slot size as an icon.
            Box(
                modifier = Modifier.weight(1f, fill = false)
                    .aspectRatio(1f)
                    .background(
                        color = colorResource(R.color.divider),
                        shape = CircleShape,
                    )
                    .padding(
                        start = 2.57143.dp,
                        top = 3.42857.dp,
                        end = 2.57143.dp,
                        bottom = 3.42857.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "+" + remainingCount.formatNumber(),
                    style = TextStyle(
                        color = colorResource(R.color.web_manage),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = manropeFontFamily,
                        lineHeight = 16.sp,
                    ),
                )
            }
        }
    }
}
