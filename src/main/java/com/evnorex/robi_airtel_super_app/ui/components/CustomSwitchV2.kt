/*
 * Draws a pill-shaped on/off switch whose look follows only the checked argument. It keeps no
 * checked state of its own, so a click just calls onCheckedChange with the opposite value, and the
 * thumb moves only when the caller passes the new value back. The outer Box paints the track and
 * border and records its placed height into boxWidth, which sizes the circular thumb. The inner
 * Box puts that thumb at the end or the start and shows a tinted tick or cross icon in it.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * Default size is 33.dp by 18.dp. The default colours use red_700 for the checked track and border
 * in dark theme and red_100 in light theme, and the same white and grey in every other slot.
 */
@Composable

fun CustomSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(33.dp, 18.dp),
    colors: SwitchV2Colors = SwitchV2Colors(
        checkedThumbColor = if(isDarkTheme()) colorResource(R.color.white) else colorResource(
            R.color.white),
        checkedTrackColor = if(isDarkTheme()) colorResource(R.color.red_700) else colorResource(
            R.color.red_100),
        checkedBorderColor = if(isDarkTheme()) colorResource(R.color.red_700) else colorResource(
            R.color.red_100),
        uncheckedThumbColor = if(isDarkTheme()) colorResource(R.color.white) else colorResource(
            R.color.white),
        uncheckedTrackColor = if(isDarkTheme()) colorResource(R.color.grey_c4c4c4) else colorResource(
            R.color.grey_c4c4c4),
        uncheckedBorderColor = if(isDarkTheme()) colorResource(R.color.grey_c4c4c4) else colorResource(
            R.color.grey_c4c4c4),
    ),
    onCheckedChange: (Boolean) -> Unit
) {

    val density = LocalDensity.current
    // Holds the outer box's placed height (not its width) in dp, written by onPlaced. It stays
    // 0.dp until the first placement, so the thumb has size 0.dp on the first frame. For an 18.dp
    // track the thumb becomes 18 - 4 = 14.dp, and its 2.dp padding brings the thumb box back to
    // the full 18.dp.
    val boxWidth = remember { mutableStateOf(0.dp) }

    val alignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
    // Thumb fills the track minus the 2.dp padding on each side
    val thumbSize = remember(boxWidth.value) { if (boxWidth.value > (0.dp)) { (boxWidth.value) - 4.dp} else 0.dp }
    // The icon takes the current track colour straight from color resources rather than from
    // colors, so a custom colors argument leaves the icon tint unchanged.
    val tintColor =
        if (isDarkTheme()) {
            if (checked) colorResource(R.color.red_700) else colorResource(R.color.grey_c4c4c4)
        }else {
            if (checked) colorResource(R.color.red_100) else colorResource(R.color.grey_c4c4c4)
        }

    // onPlaced runs after each placement and writes state, which recomposes the switch with the
    // new thumb size.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(
                if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor,
                RoundedCornerShape(50)
            )
            .border(2.dp,  if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor, RoundedCornerShape(50))
            .clickable { onCheckedChange(!checked) }.onPlaced { coordinates ->
                boxWidth.value = with(density) { coordinates.size.height.toDp() }
            }
            .size(width = size.width, height = size.height)
    ) {
        Box(
            modifier = Modifier
                .padding(2.dp)
                .size(thumbSize)
                .background(
                    if (checked) colors.checkedThumbColor else colors.uncheckedThumbColor,
                    CircleShape
                ).align(alignment)
        ) {
            Image(
                painter = painterResource(if (checked) R.drawable.done_dark else R.drawable.close),
                contentDescription = null,
                modifier = Modifier.size(10.dp).align(Alignment.Center
                ),
                colorFilter = ColorFilter.tint(tintColor)
            )
        }
    }

}

/** [CustomSwitch] with its default size and colours, under the name the file carries. */
@Composable
fun CustomSwitchV2(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) = CustomSwitch(checked = checked, modifier = modifier, onCheckedChange = onCheckedChange)
