/*
 * Renders the detail view of one VAS item in Compose. VasItemContent stacks a header, an optional
 * image carousel and an optional expandable details card, and each part appears only when its data
 * is present. VasItemHeader places the icon beside up to two single-line texts. SubscriptionBanner
 * sizes the carousel items from the screen width. AboutSubscription wraps the details text in a
 * titled, shadowed card. The three sub-composables all read the same VasItem passed down from
 * VasItemContent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.ExpandableText
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun VasItemHeader(modifier: Modifier, item: VasItem) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // The icon is cropped into a 66dp rounded square, and the logo drawable is shown both
        // while the image loads and when loading fails.
        item.icon.ToComposable(
            modifier = Modifier
                .size(66.dp)
                .clip(RoundedCornerShape(16.dp)),
            placeholder = R.drawable.robi_logo,
            contentScale = ContentScale.Crop,
            error = R.drawable.robi_logo,
        )

        // weight(1f) gives the text column only the width left after the icon, so long texts are
        // ellipsized instead of widening the row.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // A null name or headline leaves that line out, so the column may hold two, one or no
            // texts.
            item.name?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.textSm,
                    color = hintColor(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            item.bannerHeadline?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.textMd,
                    color = rowColor(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
fun VasItemContent(vasItem: VasItem) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The header carries its own horizontal padding because the carousel below pads through
        // contentPadding instead, which lets banners scroll out to the screen edges.
        VasItemHeader(
            modifier = Modifier.padding(horizontal = 16.dp),
            vasItem
        )

        // Banner
        if (!vasItem.banners.isNullOrEmpty()) {
            SubscriptionBanner(vasItem = vasItem)
        }

        // Details
        vasItem.details?.takeIf { it.isNotEmpty() }?.let {
            AboutSubscription(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp),
                vasItem = vasItem
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionBanner(modifier: Modifier = Modifier, vasItem: VasItem) {
    // The item count is read through a lambda and falls back to 0 when banners is null.
    val state = rememberCarouselState { vasItem.banners?.size ?: 0 }
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Item width is derived from the screen width in dp. For example, a 360dp screen gives (360 -
    // 48) / 2.5 = 124.8dp per item, so about two and a half items are visible at once.
    val itemWidth = ((screenWidthDp - 48) / 2.5f).dp

    HorizontalUncontainedCarousel(
        state = state,
        itemWidth = itemWidth,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        itemSpacing = 8.dp
    ) { index ->
        vasItem.banners?.get(index).ToComposable(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .maskClip(RoundedCornerShape(28.dp)),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun AboutSubscription(modifier: Modifier, vasItem: VasItem) {

    // When details is null, nothing is emitted, not even the title.
    vasItem.details?.let { descriptionText ->

        TitledContainer(
            modifier,
            8.dp,
            title = {
                FeatureTitle(title = stringResource(R.string.str_details, vasItem.name ?: ""))
            },
        ) {
            // Description
            val style = MaterialTheme.typography.textSmMedium
            val descriptionColor = rowColor()
            val expandText = stringResource(R.string.str_read_more)
            // The expand and collapse styles are built the same way, as bold, underlined text in
            // the primary color. Both are converted to SpanStyle where they are used.
            val expandStyle = MaterialTheme.typography.textSmBold.copy(
                color = colorResource(R.color.primary_color),
                textDecoration = TextDecoration.Underline
            )
            val readLessStyle = MaterialTheme.typography.textSmBold.copy(
                color = colorResource(R.color.primary_color),
                textDecoration = TextDecoration.Underline
            )

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .shadow(
                        color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent),
                        blurRadius = 20.dp
                    ),
                colors = CardDefaults.cardColors(
                    containerColor = outlineColor()
                )
            ) {
                // The description collapses to five lines and shows the read-more label when the
                // text is longer than that.
                ExpandableText(
                    text = descriptionText,
                    style = style,
                    color = descriptionColor,
                    maxLines = 5,
                    expandLabel = expandText,
                    expandStyle = expandStyle.toSpanStyle(),
                    collapseStyle = readLessStyle.toSpanStyle(),
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}
