/*
 * Shows a titled, horizontally paged carousel of VAS items, where each page is a banner card with
 * an optional headline above a row holding an icon, name, description and action button. The
 * public composable owns the pager state. When enabled, it also runs a loop that advances one page
 * per timer tick and wraps from the last page back to the first. Each page is drawn by the private
 * item composable, which passes both banner taps and button taps to the same onItemClick callback
 * with that page's item. Page width comes from the measured width of the container.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import kotlinx.coroutines.delay

/**
 * autoRotationTimer is the delay in milliseconds between automatic page advances. enabled only
 * decides whether that rotation loop is started; taps on items work either way.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VasSubscriptionItemsComponent(
    modifier: Modifier,
    title: String,
    vasItems: ArrayList<VasItem>,
    onItemClick: (item: VasItem) -> Unit,
    enabled: Boolean = true,
    autoRotationTimer: Long = 5000,
) {
    // The page count is supplied as a lambda, so the pager reads vasItems.size when it asks rather
    // than a number fixed at creation.
    val pagerState = rememberPagerState(pageCount = { vasItems.size })

    if (enabled) {
        // Keyed on Unit, the loop starts once when this branch enters composition and is cancelled
        // when enabled turns false or the component leaves. A later change to autoRotationTimer
        // does not restart it, so the loop keeps the value it launched with.
        LaunchedEffect(Unit) {
            while (true) {
                delay(autoRotationTimer)
                val pageCount = pagerState.pageCount
                // With no pages there is nothing to scroll to, and the modulo below would divide
                // by zero, so it just waits for another tick.
                if (pageCount == 0) continue
                // With 4 pages and currentPage 3, (3 + 1) % 4 gives 0, which wraps back to the
                // first page.
                val nextPage = (pagerState.currentPage + 1) % pageCount

                // animateScrollToPage suspends until the animation finishes, so the next delay is
                // counted from the end of the scroll.
                pagerState.animateScrollToPage(page = nextPage)
            }
        }
    }

    TitledContainer(
        modifier = modifier,
        spacing = 16.dp,
        title = {
            FeatureTitle(
                modifier = Modifier.padding(start = 16.dp),
                title = title
            )
        }
    ) {
        // BoxWithConstraints exposes maxWidth so each page can be 85% of the available width,
        // letting the next page peek in. For example, a 400dp width gives 340dp pages, inset 16dp
        // on each side with 20dp between pages.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            HorizontalPager(
                pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSize = PageSize.Fixed(maxWidth * 0.85f),
                pageSpacing = 20.dp
            ) { page ->
                VasSubscriptionItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = vasItems[page],
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * Draws one carousel card. Tapping the banner image or the action button both call onItemClick
 * with this item.
 */
@Composable
private fun VasSubscriptionItem(
    modifier: Modifier,
    item: VasItem,
    onItemClick: (item: VasItem) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The 2:1 aspect ratio sets the banner height from its width, so a 340dp page gets a
        // 170dp-tall banner with 28dp rounded corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(28.dp))
                .fillMaxWidth()
                .aspectRatio(2f)
        ) {
            // The outline-coloured background shows behind the image while it loads or if it has
            // no content.
            ToComposable(
                images = item.banner,
                modifier = Modifier
                    .fillMaxSize()
                    .background(outlineColor(), RectangleShape)
                    .clickable { onItemClick(item) },
                contentScale = ContentScale.FillWidth,
                crossfade = true
            )
            // The overlay runs from transparent at the top to half-opacity on_surface at the
            // bottom, so the headline drawn in the surface colour stays readable over any banner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0.0f to Color.Transparent,
                            1.0f to colorResource(id = R.color.on_surface).copy(alpha = .5f),
                        )
                    )
            ) {
                // The headline is drawn only when the item has one.
                item.bannerHeadline?.let { headline ->
                    Text(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 20.dp, bottom = 20.dp),
                        text = headline,
                        style = MaterialTheme.typography.textXlBold,
                        color = colorResource(id = R.color.surface)
                    )
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a fixed size of 66dp, and the same placeholder drawable is shown while
            // it loads and when loading fails.
            ToComposable(
                images = item.icon,
                modifier = Modifier
                    .size(66.dp)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = R.drawable.vector_icon_placeholder,
                contentScale = ContentScale.FillBounds,
                error = R.drawable.vector_icon_placeholder,
                crossfade = true
            )

            // Title and Description
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The weighted column takes whatever width is left between the icon and the 116dp
                // button. The name and description are each omitted when null and cut to one line
                // with an ellipsis.
                item.name?.let { name ->
                    Text(
                        text = name,
                        style = MaterialTheme.typography.textLgBold,
                        color = hintColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // When the item has no button or no label, the button below shows an empty label,
                // but tapping it still calls onItemClick.
                item.description?.let { desc ->
                    Text(
                        text = desc,
                        style = MaterialTheme.typography.textMd,
                        color = hintColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // CTA Button
            PrimaryCta(
                modifier = Modifier
                    .height(44.dp)
                    .width(116.dp),
                onClick = { onItemClick(item) },
                text = item.button?.label ?: "",
            )
        }
    }
}
