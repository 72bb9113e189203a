/*
 * Renders one news item as a rounded, tappable card: an optional thumbnail, then title, time and
 * description text, then a read-more label, stacked top to bottom. NewsCard takes its image height
 * and description line count from NewsCardConfig, while fixed minimum line counts keep cards with
 * short text the same height. NewsCardSurface is the loading placeholder. It uses the same outer
 * shape and background colour, applies rasaShimmer, and fills itself with the skeleton layout from
 * NewsCardSingletons.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.components.ReadMoreButton
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsCardConfig
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

@Composable
fun NewsCard(
    modifier: Modifier,
    newsData: NewsItemUiData,
    config: NewsCardConfig,
    onClick: (NewsItemUiData) -> Unit,
) {
    // The card is clipped to 16.dp corners before the background is drawn, so the thumbnail and
    // everything else drawn inside stay within the rounded outline. The click has a null
    // indication, so there is no ripple on press. The interaction source is remembered so the same
    // instance survives recomposition.
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(16.dp))
                .background(
                    primaryColor(),
                    RoundedCornerShape(16.dp),
                ).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The whole item is handed back, so the caller decides what opening it means.
                    onClick.invoke(newsData)
                },
    ) {
        // The 8.dp padding insets everything from the card edge. spacedBy puts 20.dp between the
        // image, the text block and the read-more label.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // When thumbnail is null, no image slot is laid out at all. The card is then shorter
            // by config.imgHeight plus one 20.dp gap.
            newsData.thumbnail?.let {
                // Only the top corners are rounded, so the image follows the card's top edge and
                // meets the text below with a straight edge.
                AsyncImage(
                    url = it.large,
                    modifier =
                        Modifier
                            .fillMaxWidth(1f)
                            .height(config.imgHeight)
                            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // With minLines and maxLines both 2, the title always takes exactly two lines. A
                // one-line title keeps the same height, and a longer one ends in an ellipsis. A
                // null title shows as empty but still reserves both lines.
                Text(
                    text = newsData.title ?: "",
                    color = hintColor(),
                    style = MaterialTheme.typography.textMdMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                )
                // The time is held to exactly one line. No overflow mode is set here, so extra
                // text is not ellipsized.
                Text(
                    text = newsData.time ?: "",
                    color = rowColor(),
                    style = MaterialTheme.typography.textXs,
                    maxLines = 1,
                    minLines = 1,
                )
                // The description height is pinned to config.maxDetailsLine lines. For example,
                // with 3 it is always three lines tall and ends with an ellipsis when longer. The
                // text colour is chosen from a pair by isDarkTheme.
                Text(
                    text = newsData.description ?: "",
                    color = if (isDarkTheme()) colorResource(R.color.dark_text_tertiary) else colorResource(R.color.surface_dark_icon),
                    style = MaterialTheme.typography.textSm,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = config.maxDetailsLine,
                    minLines = config.maxDetailsLine,
                )
            }
            // The label text comes from a string resource, so it follows the app's locale.
            ReadMoreButton(text = stringResource(R.string.read_more), color = colorResource(R.color.red500))
        }
    }
}

/**
 * The caller's modifier is extended with rasaShimmer. The 16.dp shape and primaryColor match
 * NewsCard, so swapping placeholder for real card keeps the same outline and background.
 */
@Composable
fun NewsCardSurface(modifier: Modifier) {
    Surface(
        modifier = modifier.rasaShimmer(),
        shape = RoundedCornerShape(16.dp),
        color = primaryColor(),
        content = NewsCardSingletons.newsCardLambda,
    )
}
