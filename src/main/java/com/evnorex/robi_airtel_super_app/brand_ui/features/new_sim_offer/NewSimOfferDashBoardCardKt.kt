/*
 * Renders a promotional card for a new-SIM offer from nullable offer details, using three nested
 * composables. NewSimOfferDialog places a circular image over the top-left of NewSimOfferCard,
 * which shows the title, subtitle, a gradient button and a close icon. The card tells its caller
 * through onLayoutReady whether the title wraps onto more than one line. The dialog keeps that
 * flag in remembered state and uses it to add top padding, which causes a recomposition. Both the
 * button and the close icon log an analytics event before calling the caller's callback.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.theme.buttonLabelStyle
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsKhand
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import android.os.Bundle

/**
 * Draws the gradient call-to-action button. A tap is always logged, but checkRewards runs only
 * when details is non-null, so with null details the tap does nothing beyond logging.
 */
@Composable
internal fun NewSimOfferButton(
    modifier: Modifier,
    details: NewSimOfferDetails?,
    checkRewards: (NewSimOfferDetails) -> Unit,
) {
    val manager = currentAnalyticsManager()
    // Colours are resolved here in composable scope because the drawBehind lambda runs in draw
    // scope, where colorResource cannot be called.
    val gradientStart = colorResource(id = R.color.robi_red)
    val gradientEnd = colorResource(id = R.color.new_sim_gradient_end)
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White, shape = RectangleShape)
            .drawBehind {
                // This paints after the white background in the modifier chain, so the white shows
                // through only where the gradient colours are transparent. The earlier clip rounds
                // both layers.
                drawRect(brush = Brush.horizontalGradient(listOf(gradientStart, gradientEnd)))
            }
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp
            )
            .debouncedClickable (
                onClick = {
                    manager.trackEvent("new_sim_check_rewards_action", Bundle())
                    details?.let(checkRewards)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Falls back to an empty label when either details or its button is null.
        Text(
            text = details?.button?.label ?:"",
            style = MaterialTheme.buttonLabelStyle,
            color = Color.Black
        )
    }
}


/**
 * spacerWidth becomes the row's start padding, which keeps the text clear of the circle that the
 * dialog draws over the card's left side.
 */
@Composable
fun NewSimOfferCard(
    modifier: Modifier,
    onLayoutReady: (Boolean) -> Unit,
    details: NewSimOfferDetails?,
    spacerWidth: Dp,
    onClose: () -> Unit,
    checkRewards: (NewSimOfferDetails) -> Unit
) {
    val manager = currentAnalyticsManager()
    // The light theme uses 30% alpha tints of the colours, while the dark theme uses opaque
    // colours.
    val colorStart = pickByTheme(
        light = Color(0xFFA5C0EE).copy(alpha = 0.3F),
        dark = Color(0xFF25252C)
    )
    val colorEnd = pickByTheme(
        light = Color(0xFFFBC5EC).copy(alpha = 0.3F),
        dark = Color(0xFF1C1C24)
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                brush = Brush.horizontalGradient(colors = listOf(colorStart, colorEnd)),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                start = spacerWidth,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A weight of 1f gives this column all the row width left after the 20dp close icon and
        // the column's own 10dp end gap.
        Column(
            modifier = Modifier
                .padding(end = 10.dp)
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onTextLayout runs after every text layout and reports true when the title needs more
            // than one line. For example, a two-line title sends true, and the dialog then adds
            // 20dp of top padding.
            Text(
                text = details?.title ?: "",
                color = hintColor(),
                style = MaterialTheme.typography.displayXsKhand.copy(
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.padding(bottom = 4.dp),
                onTextLayout = { result ->
                    onLayoutReady(result.lineCount > 1)
                },
            )

            Text(
                text = details?.subTitle ?: "",
                color = hintColor(),
                style = MaterialTheme.typography.textMdMedium
            )
            // This lambda ignores its argument and reads details from this scope, repeating the
            // same non-null guard before calling checkRewards.
            NewSimOfferButton(
                modifier = Modifier.padding(top = 16.dp),
                details = details,
                checkRewards = { _ -> details?.let(checkRewards) }
            )
        }
        // The close icon logs its own event and then calls onClose.
        Image(
            painter = painterResource(id = R.drawable.ic_offer_close),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .debouncedClickable (
                    onClick = {
                        manager.trackEvent("new_sim_close_button_action", Bundle())
                        onClose()
                    }
                ),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.robi_black))
        )
    }
}


/**
 * Overlays the circle image on the card and adds extra top space when the card's title wraps.
 */
@Composable
fun NewSimOfferDialog(
    modifier: Modifier,
    details: NewSimOfferDetails?,
    onCloseClick: () -> Unit,
    checkRewards: (NewSimOfferDetails) -> Unit
) {
    // With a width of 160dp, the card starts 76dp in (80 - 4) and its content is padded a further
    // 80dp, so the text begins 156dp from the left edge. The circle, offset by -12dp, spans -12dp
    // to 148dp, so the text starts past it.
    val circleWidth = 160.dp
    // Starts as false. It is set from the card's onLayoutReady, so the first frame has no top
    // padding until the title has been measured.
    var topPadding by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .padding(
                top = if (topPadding) 20.dp else 0.dp
            )
            .fillMaxWidth()
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // BottomStart alignment puts the card at the bottom of the Box, whose height is at least
        // the circle's 160dp, so the circle extends above the card.
        NewSimOfferCard(
            modifier = Modifier
                .padding(start = circleWidth / 2 - 4.dp)
                .align(alignment = Alignment.BottomStart),
            spacerWidth = circleWidth / 2,
            details = details,
            checkRewards = checkRewards,
            onClose = onCloseClick,
            onLayoutReady = {
                topPadding = it
            }
        )
        // The image is declared after the card, so it draws on top of it. The 10dp bottom padding
        // inside the 160dp square leaves a 160x150dp area, and FillBounds stretches the image to
        // fill it.
        Image(
            painter = painterResource(id = R.drawable.offer_circle),
            contentDescription = null,
            modifier = Modifier
                .width(circleWidth)
                .height(circleWidth)
                .align(Alignment.TopStart)
                .offset(x = (-12).dp)
                .padding(bottom = 10.dp)
            ,
            contentScale = ContentScale.FillBounds
        )
    }
}
