/*
 * Draws a gift card preview in Jetpack Compose: a background image with a receiver headline, a
 * message, an optional pack and validity badge and a sender line stacked on top of it. GiftCard
 * reads the text and colors from a GiftUIModel. When editable is true, GiftCard adds dashed
 * borders and black edit buttons. Clicking a button passes a field key ("headline", "subHeadline"
 * or "message") to onValueChange, not new text. DashedTextField and EditableTextRow both build on
 * DashedBorder, and the text fields they show are disabled, so they take no typing.
 * EditableTextRow measures its text and stores the width in state, so its border follows the text
 * length.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AutoScalingText
import com.evnorex.robi_airtel_super_app.ui.theme.displayMdSecondary
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce

/**
 * Wraps content in a Box and, when showBorder is true, paints a dashed rectangle around the Box
 * bounds on top of that content.
 */
@Composable
fun DashedBorder(
    modifier: Modifier,
    showBorder: Boolean,
    borderColor: Color,
    content: @Composable () -> Unit = {},
) {
    // These lengths are plain floats handed to Stroke and PathEffect, so they are pixels, not dp,
    // and the dash looks finer on denser screens.
    val dashOnLength = 10f
    val dashOffLength = 10f
    val borderWidth = 4f
    // The interval array gives a 10 px dash followed by a 10 px gap, repeated. Phase 0 starts the
    // pattern with a dash.
    val stroke = Stroke(
        width = borderWidth,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashOnLength, dashOffLength),
            phase = 0f
        )
    )

    Box(
        modifier = modifier.drawWithCache {
            // drawContent runs first, so the border is painted over the children rather than
            // hidden beneath them.
            onDrawWithContent {
                drawContent()
                if (showBorder) {
                    // No corner radius is passed, so the default zero radius applies. The stroke
                    // is centered on the bounds edge, so half of its 4 px width lies outside the
                    // Box.
                    drawRoundRect(
                        color = borderColor,
                        style = stroke
                    )
                }
            }
        }
    ) {
        content()
    }
}

/**
 * Lays out the whole card. Padding in the editable and read-only modes differs so that the text
 * lines up both with and without borders.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun GiftCard(
    modifier: Modifier,
    uiState: GiftUIModel,
    editable: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {

    // The screen height in dp feeds the two proportional spacers. An 800 dp screen gives 24 dp
    // above the headline and 104 dp before the sender block.
    val screenHeight = LocalConfiguration.current.screenHeightDp

    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(24.dp)),
    ) {


        // matchParentSize sizes the image to the Box after the Column is measured, so the card's
        // height comes from the text content, not from the image.
        ToComposable(
            images = uiState.giftCardBackground,
            modifier = Modifier
                .padding(3.dp)
                .background(Color.White, RoundedCornerShape(24.dp))
                .matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp)
        ) {

            // For example, 0.03 × 800 = 24 dp. The Double result is converted with .dp.
            Spacer(modifier = Modifier.height((0.03 * screenHeight).dp))

            // The headline reports the key "headline" instead of its text, leaving it to the
            // caller to decide what to edit.
            EditableTextRow(
                textModifier = Modifier.padding(if (editable) 6.dp else 0.dp),
                text = uiState.receiver.text,
                style = MaterialTheme.typography.displayMdSecondary.copy(
                    color = uiState.receiver.color ?: primaryColor()
                ),
                enabled = editable,
                onClick = {
                    onValueChange("headline")
                }
            )

            // The extra 12 dp appears only in read-only mode, where the message field loses its 10
            // dp bordered top padding.
            if (!editable) {
                Spacer(modifier = Modifier.height(12.dp))
            }

            DashedTextField(
                modifier = Modifier.fillMaxWidth(1f),
                textModifier = Modifier.padding(if (editable) 6.dp else 0.dp),
                text = uiState.message.text,
                style = MaterialTheme.typography.textMd.copy(
                    color = uiState.message.color ?: primaryColor()
                ),
                singleLine = false,
                showBorder = editable,
                onClick = {
                    onValueChange("subHeadline")
                }
            )

            // Either value being non-empty shows the badge. The pack text is then drawn even when
            // it is empty and only the duration is set.
            if (uiState.pack.text.isNotEmpty() || uiState.duration.text.isNotEmpty()) {
                Spacer(modifier = Modifier.height(22.dp))
                ValidityBadge(
                    modifier = Modifier.padding(start = if (editable) 14.dp else 8.dp),
                    uiState
                )
            }

            // For example, 0.13 × 800 = 104 dp of empty space between the badge area and the
            // sender block.
            Spacer(modifier = Modifier.height((0.13 * screenHeight).dp))

            // The label and the sender field overlap in one Box. The field's top padding of 10 or
            // 16 dp pushes it below the label.
            Box {
                // An empty sender shows a blank label instead of removing it, so the layout height
                // stays the same.
                Text(
                    text = if (uiState.sender.text.isNotEmpty()) stringResource(R.string.realtime_gift_sent) else "",
                    modifier = Modifier.padding(start = if (editable) 14.dp else 8.dp),
                    style = MaterialTheme.typography.textXsMedium.copy(color = colorResource(R.color.white))
                )

                DashedTextField(
                    modifier = Modifier.padding(top = if (editable) 10.dp else 16.dp),
                    textModifier = Modifier.padding(
                        horizontal = if (editable) 6.dp else 0.dp,
                        vertical = if (editable) 4.dp else 0.dp
                    ),
                    text = uiState.sender.text,
                    style = MaterialTheme.typography.textMd.copy(
                        color = uiState.sender.color ?: primaryColor()
                    ),
                    showBorder = editable,
                    borderColor = colorResource(R.color.gray_10),
                    onClick = {
                        onValueChange("message")
                    },
                    iconModifier = Modifier.padding(top = 6.dp)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))
        }

    }

}


/**
 * Shows read-only text inside an optional dashed border, with an edit button at the top end when
 * the border is shown.
 */
@Composable
fun DashedTextField(
    modifier: Modifier,
    textModifier: Modifier,
    text: String,
    style: TextStyle,
    singleLine: Boolean = true,
    showBorder: Boolean,
    borderColor: Color = colorResource(R.color.gray_10),
    onClick: () -> Unit,
    onValueChange: (String) -> Unit = {},
    iconModifier: Modifier = Modifier,
) {
    // The outer Box supplies the BoxScope that EditIcon needs to align itself at TopEnd over the
    // bordered field.
    Box {
        DashedBorder(
            modifier = modifier
                .padding(horizontal = 8.dp)
                .padding(top = if (showBorder) 10.dp else 0.dp),
            showBorder = showBorder,
            borderColor = borderColor
        ) {
            val styleColor = style.copy()
            // enabled = false stops focus and typing, so onValueChange is not triggered by the
            // keyboard here. Changes reach the caller through onClick.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                modifier = textModifier,
                enabled = false,
                textStyle = styleColor,
                singleLine = singleLine
            )
        }

        if (showBorder) {
            EditIcon(iconModifier, onClick = onClick)
        }
    }
}


/**
 * Draws a translucent pill containing the pack text and, next to it, a smaller chip with an info
 * icon and the duration.
 */
@Composable
fun ValidityBadge(modifier: Modifier, uiState: GiftUIModel) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(7.5.dp))
            .background(Color(0x2B010003))
            .padding(vertical = 8.dp, horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = uiState.pack.text,
            maxLines = 1,
            style = MaterialTheme.typography.textSm.copy(color = Color(0xFFFFFFFF))
        )

        // The duration chip is left out completely when there is no duration, so the pill then
        // holds just the pack text.
        if (uiState.duration.text.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0x26FFFFFF))
                    .padding(vertical = 3.dp, horizontal = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = "Validity",
                    modifier = Modifier.size(12.dp),
                    colorFilter = ColorFilter.tint(Color(0xFFFCFCFD))
                )
                Text(
                    text = uiState.duration.text,
                    style = MaterialTheme.typography.textXs.copy(color = colorResource(R.color.white)),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}


/**
 * Shows auto-scaling text with a dashed border sized to the text, plus an edit button, when
 * enabled.
 */
@Composable
fun EditableTextRow(
    modifier: Modifier = Modifier,
    textModifier: Modifier,
    text: String,
    style: TextStyle,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val density = LocalDensity.current

    // Measured width of the text, used to size the dashed border around it
    var paddingEnd by remember {
        mutableStateOf(0.dp)
    }

    Box {

        Box(modifier = modifier.padding(8.dp)) {

            if (enabled) {
                // The border width is the measured text width plus 24 dp, and its height is fixed
                // at 45 dp. For example, 120 dp of text gives a 144 dp border. On the first frame
                // the width is still 0 dp, so the border is 24 dp wide until the measurement comes
                // back.
                DashedBorder(
                    modifier = Modifier
                        .width(paddingEnd + 24.dp)
                        .height(45.dp)
                        .align(Alignment.CenterStart),
                    showBorder = true,
                    borderColor = colorResource(R.color.gray_10)
                )
            }

            // onGloballyPositioned is chained after textModifier's padding, so the reported size
            // includes that padding. Writing the width into state triggers a recomposition that
            // resizes the border. For example, 300 px at density 2.5 gives 120 dp.
            AutoScalingText(
                modifier = textModifier.onGloballyPositioned { coordinates ->
                    paddingEnd = with(density) { coordinates.size.width.toDp() }
                },
                text = text,
                style = style.copy()
            )
        }

        // This button works the same way as EditIcon but is written inline. It aligns to the outer
        // Box's top end, outside the 8 dp padded inner Box.
        if (enabled) {
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.TopEnd)
                    .size(24.dp)
                    .clip(
                        CircleShape
                    )
                    .background(Color.Black)
                    .clickableDebounce(300L, onClick = { onClick() }),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_edit),
                    contentDescription = "Edit",
                    modifier = Modifier.size(14.dp)
                )
            }
        }
    }
}


/**
 * A 24 dp black circular edit button. The BoxScope receiver lets it align to the top end of the
 * caller's Box, and clicks go through clickableDebounce with 300L.
 */
@Composable
fun BoxScope.EditIcon(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .align(Alignment.TopEnd)
            .size(24.dp)
            .clip(CircleShape)
            .background(Color.Black)
            .clickableDebounce(300L,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = "Edit",
            modifier = Modifier.size(14.dp)
        )
    }
}
