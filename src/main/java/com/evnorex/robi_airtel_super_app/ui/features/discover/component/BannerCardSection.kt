/*
 * Renders a titled horizontal carousel of image cards from a section response and keeps it
 * scrolling on a timer. A single LazyListState is shared by the LazyRow that draws the cards and a
 * LaunchedEffect that moves it forward one item per interval, wrapping back to the start at the
 * end. Tapping a card passes its item to onItemClick, and video items get a play button on top.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import com.evnorex.robi_airtel_super_app.ui.components.Banner
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleViewMore
import com.evnorex.robi_airtel_super_app.ui.components.GlassMorphicPlayButton
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.random.Random

/**
 * contentPadding is used both around the title and inside the row; config supplies the gap between
 * cards and their corner radius.
 */
@Composable
fun BannerCardSection(
    data: SectionResponse<DiscoverItemResponse, DiscoverTypeResponse>,
    modifier: Modifier,
    autoScroll: Boolean = true,
    interval: Long = 5000L,
    contentPadding: PaddingValues,
    config: CarousalConfig = CarousalConfig(16.dp, 12.dp),
    onActionClick: (() -> Unit)? = null,
    onItemClick: (DiscoverItemResponse) -> Unit,
) {
    val listState = rememberLazyListState()

    // Auto-scrolls the carousel, jumping back to the first item once the end is reached.
    LaunchedEffect(data) {
        data.items?.let { list ->
            if (list.isEmpty()) return@LaunchedEffect
            // Waits a random 0 to 199 ms before the first interval starts.
            delay((Random.nextInt(200)).toLong())
            while (isActive && autoScroll) {
                delay(interval)

                val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                // When the first and last items are both visible, every card already fits on
                // screen, so this tick does nothing.
                if (listState.firstVisibleItemIndex == 0 && lastVisibleIndex == list.lastIndex) {
                    continue
                }

                // If the animation is cancelled, for example by a user drag on the shared state,
                // the exception is caught here and the loop goes on; the isActive check ends the
                // loop once the effect itself is cancelled.
                try {
                    if (listState.canScrollForward) {
                        // Moves one card forward from the current first visible one: if the first
                        // visible index is 2, it animates to 3.
                        listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
                    } else {
                        // Once the row can't scroll any further forward, it animates back to the
                        // first item.
                        listState.animateScrollToItem(0)
                    }
                } catch (e: CancellationException) {
                }
            }
        }
    }

    // When items is null or empty, the composable returns and draws nothing.
    data.items?.let { list ->
        if (list.isEmpty()) return
        // The spacing is passed as a plain dp number, and the itemWidth that Banner hands back
        // sets the width of every card below.
        Banner(
            modifier = modifier,
            columns = 2.5f,
            padding = contentPadding,
            spacing = config.spacing.value
        ) { itemWidth ->
            TitledContainer(
                modifier = Modifier.fillMaxWidth(),
                title = {
                    val title = data.sectionName ?: ""
                    if (onActionClick == null) {
                        // With no onActionClick there is no view-more link, and a null sectionName
                        // shows an empty title.
                        FeatureTitle(modifier = Modifier.padding(contentPadding), title = title)

                    } else {
                        FeatureTitleViewMore(
                            modifier = Modifier.padding(contentPadding),
                            title = title,
                            onViewMoreClicked = { onActionClick() }
                        )
                    }
                }
            ) {
                // It uses the same listState that the effect above drives.
                LazyRow(
                    state = listState,
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(config.spacing),
                ) {
                    items(list) { item ->
                        Box(
                            contentAlignment = Alignment.Center,
                        ) {

                            item?.images?.let {
                                // The width is fixed, and aspectRatio(3/4) sets the height to 4/3
                                // of it: a 120 dp card is 160 dp tall. An item with null images
                                // gets no image and no click target.
                                ToComposable(
                                    images = it,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .width(itemWidth)
                                        .aspectRatio(3 / 4f)
                                        .clip(RoundedCornerShape(config.radius))
                                        .clickable {
                                            onItemClick(item)
                                        }
                                )
                            }
                            // The type is compared to VIDEO ignoring case; a null item or type
                            // never matches, so no button is shown.
                            if (item?.type.equals(ContentType.VIDEO.name, ignoreCase = true)) {
                                GlassMorphicPlayButton()
                            }
                        }
                    }
                }
            }
        }
    }
}
