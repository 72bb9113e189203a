/*
 * Renders a horizontally scrolling row of content cards for a discover screen, driven by a view
 * model's content state. GoonGoonSection observes that state, starts a fetch while it is Idle, and
 * shows shimmer placeholders while Fetching or the real cards on Success. GoonGoonSectionImpl lays
 * out the titled row, and GoonGoonItem draws one card. GoonGoonLoading mirrors the card's layout
 * so that placeholders and real cards line up.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.repository.LocalSdkConfig
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.Banner
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.theme.textSmall
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.valentinilk.shimmer.shimmer

/**
 * Needs a view model whose contentState starts as Idle. Otherwise getContentList is never called
 * from here and nothing is drawn for states other than Fetching and Success.
 */
@Composable
fun GoonGoonSection(
    title: String,
    link: Link?,
    type: String,
    chartId: String,
    limit: Int,
    modifier: Modifier = Modifier,
    viewModel: GoonGoonViewModel,
) {
    val repository = LocalSdkConfig.current
    // The section is not shown when the remote config flag is set
    if (repository != null && repository.isFeatureEnabled("goon_goon")) {
        return
    }

    val analyticsManager = currentAnalyticsManager()
    // Kept as a State object rather than delegated with by, so the LaunchedEffect key and the when
    // branch both read contentState.value directly.
    val contentState = viewModel.contentState.collectAsStateWithLifecycle()

    // The effect restarts on every state change but only fetches while the state is Idle, so
    // Fetching and Success do not cause a second request. A later return to Idle fetches again
    // with the same type, chartId and limit.
    LaunchedEffect(contentState.value) {
        if (contentState.value is CommonState.Idle) {
            viewModel.getContentList(type, chartId, limit)
        }
    }

    // Observed separately from contentState, so it can change while the content stays in Success
    // without replacing the shown list.
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current

    when (val state = contentState.value) {
        is CommonState.Fetching -> {
            // Uses the same Banner arguments as GoonGoonSectionImpl, so the itemWidth handed to
            // the placeholders matches the width of the real cards.
            Banner(
                3.2f,
                12f,
                modifier = modifier,
                padding = PaddingValues(16.dp)
            ) { itemWidth ->
                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Four fixed placeholders, whatever limit was requested.
                    items(4) {
                        GoonGoonLoading(modifier.width(itemWidth))
                    }
                }
            }
        }

        is CommonState.Success -> {
            // The list stays composed inside the container while the loading flag toggles.
            CenterProgressContainer(isLoading = loading) {
                val contents = state.data

                // Keyed on the four inputs, so the handler is rebuilt only when one of them
                // changes and not on every recomposition. GoonGoonSectionImpl takes it as a
                // (ContentDTO) -> Unit.
                val onItemClick = remember(analyticsManager, viewModel, title, owner) {
                    ContentClickHandler(analyticsManager, viewModel, title, owner)
                }

                GoonGoonSectionImpl(title, link, contents, onItemClick, modifier)
            }
        }

        else -> {
            // Nothing is shown for the other states
        }
    }
}

/**
 * Stateless layout of the titled row, given already-loaded items and a click callback.
 */
@Composable
fun GoonGoonSectionImpl(
    title: String,
    link: Link?,
    items: List<ContentDTO>,
    onItemClick: (ContentDTO) -> Unit,
    modifier: Modifier,
) {
    // An empty list hides the whole section, including the title and link from
    // AutoTitledContainer, rather than showing an empty row.
    if (items.isEmpty()) {
        return
    }
    AutoTitledContainer(
        title,
        link,
        padding = PaddingValues(
            horizontal = 16.dp
        ),
    ) {
        Banner(
            3.2f,
            12f,
            modifier = modifier,
            padding = PaddingValues(16.dp)
        ) { itemWidth ->
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Inside this lambda, items is the list parameter passed to the LazyListScope
                // items extension. Both a tap on the card (debounced) and the play button call
                // onItemClick with the same item.
                items(items) { item ->
                    GoonGoonItem(
                        url = item.imageURL,
                        label = item.title,
                        subtitle = item.artist,
                        onClick = { onItemClick(item) },
                        modifier = Modifier
                            .width(itemWidth)
                            .debouncedClickable { onItemClick(item) },
                    )
                }
            }
        }
    }
}

/**
 * A null label or subtitle is shown as an empty string, so each card keeps the same two-line
 * height.
 */
@Composable
fun GoonGoonItem(
    url: String,
    label: String?,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // The same url fills both fields of Images.
        ToComposable(
            images = Images(
                url,
                url
            ),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.952f)
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the text column take at most the width left after the
            // spacer and button, and shrink for short text. Longer text is cut to one line with an
            // ellipsis.
            Column(
                modifier = Modifier.weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = label ?: "",
                    style = MaterialTheme.typography.textSmall(),
                    color = hintColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Text(
                    text = subtitle ?: "",
                    style = MaterialTheme.typography.textTiny,
                    color = hintColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            Spacer(Modifier.width(8.dp))
            // Fixed at 37 by 24 dp with zero padding so the play icon fits inside the small
            // button.
            PrimaryCtaButton(
                Modifier.size(37.dp, 24.dp),
                onClick,
                PaddingValues(0.dp)
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
        }
    }
}

/**
 * Draws the same structure as GoonGoonItem: the same aspect-ratio image, a 14dp title bar and a
 * 12dp subtitle bar in place of the two text lines, and the same button size.
 */
@Composable
fun GoonGoonLoading(modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        ShimmerPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.952f)
                .clip(RoundedCornerShape(16.dp))
        )
        Spacer(Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
            ) {
                // RoundedCornerShape(50) is a 50 percent corner radius, which gives the bar
                // pill-shaped ends.
                ShimmerPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .clip(RoundedCornerShape(50)),
                    color = hintColor()
                )

                // Stands in for the gap between the two text lines of a real card.
                Box(Modifier.height(2.dp))

                ShimmerPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .clip(RoundedCornerShape(50)),
                    color = hintColor()
                )
            }

            Spacer(Modifier.width(8.dp))
            // The empty click lambda makes the placeholder button do nothing. The shimmer modifier
            // animates it like the placeholder bars.
            PrimaryCtaButton(
                Modifier
                    .size(37.dp, 24.dp)
                    .shimmer(),
                {},
                PaddingValues(0.dp)
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
        }
    }

}
