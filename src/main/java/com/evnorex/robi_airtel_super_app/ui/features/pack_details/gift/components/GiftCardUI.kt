/*
 * Renders a gift card as a rounded background image behind a centered column holding a receiver
 * line, a message, a pack summary card and a sender line, all read from one GiftUIModel.
 * GiftCardUI builds the outer layout and calls PackUI for the pack row, passing in that row's
 * padding. Each text takes its color from the model and falls back to a theme or resource color
 * when that color is null. No state is held between compositions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.components.InvisibleButPresentContainer
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyLight
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * Draws the gift card. The caller's modifier goes on the inner Column, not on PackUI or the
 * outer Box.
 */
@Composable
fun GiftCardUI(giftUIModel: GiftUIModel, modifier: Modifier = Modifier) {
    // The Box has no fixed height. Its size comes from the Column, because the matchParentSize
    // background below takes no part in sizing the Box. The shadow color is chosen by pickByTheme,
    // and one of its two options is transparent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                blurRadius = 10.dp, color = pickByTheme(
                    Color(0x1AB4B4B4),
                    Color.Transparent
                )
            ),
    ) {
        // FillBounds stretches the images to the Column's measured size, and the clip rounds them
        // to 12dp corners. An image whose aspect ratio differs from the card's is distorted rather
        // than cropped.
        ToComposable(
            images = giftUIModel.giftCardBackground,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.FillBounds
        )

        // Content sits 35dp from the top and bottom edges, with 12dp between each pair of child
        // slots.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 35.dp)
        ) {
            // The visible flag is false only when the receiver text is empty. A null receiver
            // color falls back to hintColor().
            InvisibleButPresentContainer(
                visible = giftUIModel.receiver.text.isNotEmpty()
            ) {
                Text(
                    text = giftUIModel.receiver.text,
                    style = MaterialTheme.typography.bodyMedium,
                    color = giftUIModel.receiver.color ?: hintColor(),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            InvisibleButPresentContainer(
                visible = giftUIModel.message.text.isNotEmpty()
            ) {
                // The 100dp side padding narrows the message a lot: on a 360dp-wide card the text
                // gets 160dp. It therefore wraps, centered, with no line limit and a tight 14sp
                // line height.
                Text(
                    text = giftUIModel.message.text,
                    style = MaterialTheme.typography.textXsLight,
                    color = giftUIModel.message.color ?: hintColor(),
                    modifier = Modifier.padding(horizontal = 100.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            }

            // The pack card gets the same 20dp side padding as the receiver and sender lines.
            PackUI(giftUIModel, Modifier.padding(horizontal = 20.dp))

            InvisibleButPresentContainer(
                visible = giftUIModel.sender.text.isNotEmpty()
            ) {
                // A dash and a space are put before the sender, so sender text "Sam" shows as "-
                // Sam". The line is cut to one line with an ellipsis.
                Text(
                    text = "- " + giftUIModel.sender.text,
                    style = MaterialTheme.typography.textTinyLight,
                    color = giftUIModel.sender.color ?: hintColor(),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws the pack name and the duration side by side in a card colored by packCardColor, or white
 * when that is null. The caller's modifier is applied before wrapContentHeight.
 */
@Composable
fun PackUI(model: GiftUIModel, modifier: Modifier) {
    Card(
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = model.packCardColor ?: colorResource(R.color.white)),
        elevation = CardDefaults.cardElevation(),
    ) {
        // Intrinsic height lets the vertical divider span the tallest item
        Row(
            modifier = Modifier.padding(vertical = 6.dp).padding(horizontal = 12.dp).height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The pack name is held to one line with an ellipsis, while the duration may take up
            // to four lines. With the intrinsic height, the row grows to fit whichever of the two
            // is taller.
            Text(
                text = model.pack.text,
                color = model.pack.color ?: colorResource(R.color.black),
                style = MaterialTheme.typography.textXsBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Draws a 1dp line in rowColor() that separates the pack name from the duration.
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                thickness = 1.dp,
                color = rowColor()
            )
            // The clock icon and the text share the duration color, or black when it is null. The
            // icon sits before the text with a 12dp gap.
            IconText(
                text = model.duration.text,
                textStyle = MaterialTheme.typography.textTinyMedium,
                textColor = model.duration.color ?: colorResource(R.color.black),
                iconRes = R.drawable.ic_clock,
                iconTint = model.duration.color ?: colorResource(R.color.black),
                iconSpacing = 12.dp,
                position = ImagePosition.PREFIX,
                maxLines = 4,
                modifier = Modifier.wrapContentWidth()
            )
        }
    }
}
