/*
 * Builds top bar composables. TopAppBar layers an optional cropped background image under a column
 * that holds the title row from TopAppBarWithBack and optional extra content. After layout, the
 * column writes its measured height into state, and that height sizes the image so it covers the
 * column. Whether a background painter is given decides the title and icon colour, whether
 * backgroundContent is drawn, and the flag passed to navigationIcon. ColoredSpacer and
 * RoundedBadge are plain coloured blocks whose 20.dp sizes match each other.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findOnBackPressedDispatcher

@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    title: String,
    backgroundPainter: Painter? = null,
    actions: (@Composable () -> Unit)? = null,
    contentModifier: Modifier = Modifier,
    backgroundContent: (@Composable () -> Unit)? = topAppBarLambda,
    navigationIcon: (@Composable (Boolean) -> Unit)? = booleanContentLambda,
    dispatcher: OnBackPressedDispatcher? = findOnBackPressedDispatcher(),
    onNavigate: () -> Unit = remember(dispatcher) {
        {
            dispatcher!!.onBackPressed()
        }
    },
) {
    // Starts at 0.dp, so the image has no height until the column has been positioned once. The
    // write in onGloballyPositioned then triggers a recomposition at the real height.
    val topAppHeight = remember { mutableStateOf(0.dp) }
    // Reads only topAppHeight, so the image height follows each new measured value.
    val topAppHeightState = remember { derivedStateOf { topAppHeight.value } }
    val density = LocalDensity.current
    // IntrinsicSize.Min keeps the Box only as tall as its children need. The image adds nothing,
    // because it copies the column's height.
    Box(
        modifier = modifier.height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart,
    ) {
        // display the image only when a painter is given
        backgroundPainter?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topAppHeightState.value),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier.onGloballyPositioned {
                // Converts the column's pixel height to Dp at the current density. For example,
                // 300 px at density 2.0 gives 150.dp.
                topAppHeight.value = it.size.height.toDpDensity(density)
            },
        ) {
            TopAppBarWithBack(
                modifier = contentModifier.statusBarsPadding(),
                showBack = showBack,
                title = title,
                enabled = backgroundPainter != null,
                actions = actions,
                dispatcher = dispatcher,
                onNavigate = onNavigate,
            )
            // backgroundContent defaults to an empty lambda, so by default nothing visible appears
            // even with a painter. Without a painter it is never drawn.
            if (backgroundContent != null && backgroundPainter != null) {
                backgroundContent()
            }
            // Receives true only when a background painter was given, the same condition that
            // makes the title text white.
            navigationIcon?.invoke(backgroundPainter != null)
        }
    }
}

@Composable
fun TopAppBarWithBack(
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    title: String,
    enabled: Boolean = false,
    actions: (@Composable () -> Unit)? = null,
    dispatcher: OnBackPressedDispatcher? = findOnBackPressedDispatcher(),
    onNavigate: () -> Unit = remember(dispatcher) {
        { dispatcher!!.onBackPressed() }
    },
) {
    // White when enabled, which TopAppBar sets when an image sits behind the bar. Otherwise it
    // uses hintColor. The back icon and the title share this colour.
    val textColor = if (enabled) {
        colorResource(id = R.color.white)
    } else hintColor()
    // The row has a fixed height of 52.dp. The 26.dp spacing goes between the back icon, the title
    // and the actions slot.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(52.dp),
        horizontalArrangement = Arrangement.spacedBy(26.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // back button
        if (showBack) {
            // Clipped to a circle before the click modifier, so the clickable area and its
            // feedback follow the circle. Clicks go through clickableDebounce with 500L.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = "Back",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickableDebounce(500L) { onNavigate() },
                tint = textColor,
            )
        }
        // title text
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.headlineTextStyle()
        )
        // actions
        actions?.invoke()
    }
}

@Composable
fun ColoredSpacer(
    width: Dp,
    inset: Boolean,
    color: Color = primaryColor()
) {
    // The width parameter sets the spacer's height. With inset, 20.dp is subtracted, the height of
    // RoundedBadge. For example, 60.dp gives 40.dp, and 12.dp is clamped to 0.dp instead of going
    // negative.
    if (inset) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height((width - 20.dp).coerceAtLeast(0.dp))
                .background(color)
        )
    } else {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(width)
                .background(color)
        )
    }
}

@Composable
fun RoundedBadge(
    modifier: Modifier = Modifier,
    color: Color = primaryColor(),
) {
    // A full-width 20.dp strip with only the top corners rounded. Clipping happens before
    // background, so the colour takes the rounded shape.
    Box(
        modifier = modifier
            .height(20.dp)
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .background(color)
    )
}

/**
 * These are non-null no-op defaults, so TopAppBar's null checks pass but nothing is drawn.
 */
private val topAppBarLambda: @Composable () -> Unit = {}
private val booleanContentLambda: @Composable (Boolean) -> Unit = {}

/**
 * Uses the given Density, so callers must pass the value read from LocalDensity in composition.
 */
private fun Int.toDpDensity(density: Density): Dp = with(density) { this@toDpDensity.toDp() }
