/*
 * Draws a round radio indicator whose border thickens and turns from dark gray to black when
 * selected, animated over 220 ms; when disabled it shows a fixed thin gray ring that ignores
 * clicks.
 */
package com.evnorex.robi_airtel_super_app.ui.components.radio_button

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

@Composable
fun ThickBorderRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    size: Dp = 16.dp,
    onClick: () -> Unit
) {

    // Disabled returns early, so no transition or click handler is set up, and the ring looks the
    // same whether selected is true or false.
    if (!enabled) {

        // DISABLED → plain unselected
        Box(
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .border(1.2.dp, colorResource(R.color.dark_gray_2), CircleShape),
            contentAlignment = Alignment.Center
        ) {}

        return
    }

    // Width and color both read this one transition, so they move in step: selecting goes from
    // 1.2dp to 5dp and from dark gray to black over the same 220 ms.
    val transition = updateTransition(selected, label = "borderRadio")

    val borderWidth by transition.animateDp(
        transitionSpec = { tween(220) }
    ) { isSelected ->
        if (isSelected) 5.dp else 1.2.dp
    }

    val borderColor by transition.animateColor(
        transitionSpec = { tween(220) }
    ) { isSelected ->
        if (isSelected) colorResource(R.color.black) else colorResource(R.color.dark_gray_2)
    }

    // Indication is null, so taps show no ripple; selected is never changed here, so the caller
    // must pass the new value after onClick.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .border(borderWidth, borderColor, CircleShape)
            .clickable(remember { MutableInteractionSource() }, null) { onClick() },
        contentAlignment = Alignment.Center
    ) {}
}
