/*
 * Draws a promotional new-SIM offer banner: a rounded gradient card holding a title, a description
 * and a tinted arrow, with a cropped illustration laid over the card's left part.
 * NewSimOfferBanner derives the card's offsets from one width value and hands its click callback
 * to NewSimOfferCard, where only the arrow calls it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.txPrimary
import com.evnorex.robi_airtel_super_app.ui.theme.adaptiveColor
import com.evnorex.robi_airtel_super_app.ui.theme.bRegular14
import com.evnorex.robi_airtel_super_app.ui.theme.mBold14
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickHandler

@Composable
fun NewSimOfferBanner(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Sets the illustration's width; half of it (83dp) becomes both the card's start offset and
    // its avatarSize.
    val bannerHeight = 166f
    // Box draws later children on top, so the card must come before the image for the image to
    // cover the card's left edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The card starts halfway under the image, so the image overlaps its left part
        NewSimOfferCard(
            modifier = Modifier.padding(start = (bannerHeight / 2).dp),
            avatarSize = bannerHeight / 2,
            onClick = onClick
        )
        // The image spans 0 to 166dp and the card starts at 83dp, so the two overlap by 83dp; its
        // height is fixed at 140dp rather than 166.
        Image(
            painter = painterResource(id = R.drawable.new_sim_offer_banner_background_image),
            contentDescription = null,
            modifier = Modifier
                .width(bannerHeight.dp)
                .height(140.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * onClick is wired only to the arrow, not to the card's whole surface.
 */
@Composable
fun NewSimOfferCard(
    modifier: Modifier,
    avatarSize: Float,
    onClick: () -> Unit
) {
    val simOfferBannerRadius = 16f
    val cardShape = RoundedCornerShape(simOfferBannerRadius.dp)
    // Serves as the end padding, the arrow's size, and, halved, the text column's extra top
    // padding of 10dp.
    val cardPadding = 20f
    // clip and background use the same shape so the gradient is cut to the rounded corners, and
    // padding comes after background so the gradient also fills the padded area. With avatarSize
    // 83, the start padding is 83 - 20 = 63dp, so content begins 146dp from the banner's left
    // edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = cardShape)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        adaptiveColor(
                            lightColor = Color(0xFFA5C0EE).copy(alpha = 0.3f),
                            darkColor = Color(0xFF25252C)
                        ),
                        adaptiveColor(
                            lightColor = Color(0xFFFBC5EC).copy(alpha = 0.3f),
                            darkColor = Color(0xFF1C1C24)
                        ),
                    )
                ),
                shape = cardShape
            )
            .padding(
                start = (avatarSize - (cardPadding)).dp,
                top = simOfferBannerRadius.dp,
                end = cardPadding.dp,
                bottom = 32.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the row width left after the 20dp arrow.
        Column(
            modifier = Modifier
                .padding(top = (cardPadding / 2).dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.new_sim_offer_for_airtel_title),
                color = secondaryColor(),
                style = MaterialTheme.typography.mBold14
            )
            Text(
                text = stringResource(id = R.string.new_sim_offer_for_airtel_dec),
                color = txPrimary,
                style = MaterialTheme.typography.bRegular14
            )
        }
        // The arrow is tinted with the same secondaryColor() as the title.
        Image(
            painter = painterResource(R.drawable.ic_new_sim_offer_banner_arrow_icon),
            contentDescription = null,
            modifier = Modifier
                .size(cardPadding.dp)
                .clickHandler {
                    // The card's only call to the caller's callback.
                    onClick()
                },
            colorFilter = ColorFilter.tint(secondaryColor())
        )
    }
}
