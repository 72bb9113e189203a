/*
 * Renders the home page's quick-link section. A section response is mapped into UI quick-link
 * items, which are split into pages of a fixed size and shown in a horizontal pager of grids with
 * a dot indicator. QuickLinkSection owns the UI state and chooses between the shimmer placeholder,
 * the paged grid or nothing. QuickLinks does the paging, and QuickLinkItem draws one tile with its
 * icon and a title that can break onto a second line. A tile click first sends an analytics event
 * and then opens the tile's link.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links

import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.quick_links.BrandQuickLink
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.BottomShadow
import com.evnorex.robi_airtel_super_app.ui.components.DotIndicator
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.components.SimpleHorizontalGrid
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * Draws one tile. A null link still takes up its cell but shows no icon or title and gets no click
 * handler, so empty slots stay inert.
 */
@Composable
fun QuickLinkItem(
    link: UiQuickLink?, modifier: Modifier, onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .then(
                link?.let {
                    Modifier.clickable {
                        onClick()
                    }
                } ?: Modifier
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon sits above the title. When the link or its icon is null nothing is drawn here,
        // and the weighted box below takes the space.
        link?.icon?.ToComposable(Modifier.padding(vertical = 12.dp).size(24.dp), contentScale = ContentScale.Crop)
        Box(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The title lives in state so the layout callback can rewrite it. Keying on the
            // incoming title resets it whenever a different title arrives, which discards any line
            // breaks inserted earlier.
            val title = remember(link?.title) { mutableStateOf(link?.title) }
            Text(
                modifier = Modifier,
                text = title.value.orEmpty(),
                color = pickByTheme(
                    light = colorResource(R.color.subText),
                    dark = colorResource(R.color.secondaryDisabledButtonText)
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
                onTextLayout = { result ->
                    // Moves the title onto a second line when the first one does not fit
                    if (result.isLineEllipsized(0)) {
                        // With softWrap off, text only breaks at explicit newlines, so this turns
                        // the first remaining space into one: "Internet Pack" becomes
                        // "Internet\nPack". The state change triggers another layout, and if the
                        // first line still overflows, the next space is replaced too. A title with
                        // no space comes back unchanged, and setting an equal string causes no new
                        // layout.
                        title.value = title.value?.replaceFirst(" ", "\n")
                    }
                },
            )
        }
    }
}

/**
 * Holds the quick-link UI state for one section and renders it, wiring tile clicks to analytics
 * and link handling.
 */
@Composable
fun QuickLinkSection(
    modifier: Modifier,
    section: SectionResponse<DashboardItemResponse, DashboardTypeResponse>,
) {
    val quickLinkUiState = remember { mutableStateOf<QuickLinkUiState>(QuickLinkUiState.Empty) }
    // Runs again whenever a different section is passed. A non-null item list becomes Success even
    // when it is empty, in which case QuickLinks draws nothing. Null entries are dropped, and
    // missing images, titles, event titles or links get empty defaults. A null list becomes
    // Failed.
    LaunchedEffect(section) {
        quickLinkUiState.value = when {
            section.items != null -> {
                QuickLinkUiState.Success(UiQuickLinkData(section.items.mapNotNull {
                    it?.let {
                        UiQuickLink(
                            it.images ?: Images(),
                            it.title ?: "",
                            it.titleForEvent ?: "",
                            it.link ?: Link()
                        )
                    }
                }))
            }

            else -> {
                QuickLinkUiState.Failed
            }
        }
    }
    val context = LocalContext.current
    val rootNavController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val authUtils = LocalGlobalUiDependencies.current?.authUtils
    // Loading shows the shimmer and Success shows the titled grid. Every other state, including
    // the initial Empty and Failed, draws nothing.
    when (quickLinkUiState.value) {
        is QuickLinkUiState.Loading -> {
            QuickLinkShimmerPlaceholder(modifier)
        }

        is QuickLinkUiState.Success -> {
            TitledContainer(
                title = section.sectionName.orEmpty(),
            ) {
                val analyticsManager = currentAnalyticsManager()
                // The cast is needed because the state's value is read through a property getter,
                // which Kotlin cannot smart-cast after the when check.
                QuickLinks(
                    data = (quickLinkUiState.value as QuickLinkUiState.Success).data,
                    modifier = modifier,
                    onClick = {
                        // The Adjust item-click event goes first, then the tile's link opens (in
                        // the app, a web view or the browser, as its type says).
                        analyticsManager.trackAdjustEvent(
                            "44ogz3",
                            createItemClickBundle("Home_Page", "Quick_Links", it.tileForEvent)
                        )
                        it.deeplink.handleLinkClick(rootNavController, uriHandler, context, false)
                    },
                )
            }
        }

        else -> {}
    }
}

/**
 * A static skeleton that mirrors the default grid: two rows of four grey boxes and a single-page
 * dot indicator, with the shimmer applied to the whole shadowed card.
 */
@Composable
fun QuickLinkShimmerPlaceholder(
    modifier: Modifier
) {
    // A page count of one makes the indicator draw a single dot.
    val pagerState = rememberPagerState(
        pageCount = { 1 }
    )

    BottomShadow(
        modifier = modifier.rasaShimmer()
    ) {
        // Rounded background with content
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.white))
                .padding(top = 8.dp, bottom = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // The 2 x 4 layout matches the QuickLinks defaults of 8 items per page with 4
                    // per column.
                    for (rowCount in 0..<2) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            for (columnCount in 0..<4) {
                                Box(
                                    modifier = Modifier
                                        .weight(1f, fill = true)
                                        .width(88.dp)
                                        .padding(8.dp)
                                        .background(
                                            color = colorResource(R.color.shimmerColor),
                                            shape = RoundedCornerShape(5.dp)
                                        )
                                )
                            }
                        }
                    }
                }
                DotIndicator(
                    pagerState = pagerState,
                    inactiveDotColor = BrandQuickLink.getQuickLinkTextColor(),
                    activeDotColor = BrandQuickLink.getQuickLinkIconColor()
                )
            }
        }
    }
}


/**
 * Pages the items into grids of itemPerPage cells, laid out in columns of itemPerColumn across and
 * itemPerPage / itemPerColumn rows down.
 */
@Composable
fun QuickLinks(
    data: UiQuickLinkData,
    modifier: Modifier = Modifier,
    itemPerPage: Int = 8,
    itemPerColumn: Int = 4,
    onClick: (UiQuickLink) -> Unit = {}
) {
    // With no items nothing is drawn, not even the shadowed card or the indicator.
    if (data.items.isEmpty()) return
    // The page count is the ceiling of the item count over the page size. For example, 30 items at
    // 8 per page give chunks of 8, 8, 8 and 6, so 4 pages. It is recomputed only when data
    // changes.
    val pageCount = remember(data) {
        data.items.chunked(itemPerPage).size
    }
    val pagerState = rememberPagerState(
        initialPage = 0, pageCount = { pageCount }
    )

    BottomShadow(
        modifier = modifier
    ) {
        // Rounded background with content
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(outlineColor())
                .padding(top = 8.dp, bottom = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPagerWithIndicator(
                state = pagerState,
                modifier = Modifier.padding(bottom = 16.dp),
                pagerDataItems = data.items.chunked(itemPerPage),
                contentPadding = PaddingValues(horizontal = 16.dp),
                contentColor = BrandQuickLink.getQuickLinkTextColor(),
                containerColor = BrandQuickLink.getQuickLinkIconColor()
            ) {
                // Each page gets itemPerPage / itemPerColumn rows, which is 8 / 4 = 2 by default,
                // using integer division.
                SimpleHorizontalGrid(
                    rows = itemPerPage / itemPerColumn,
                    columns = itemPerColumn,
                    items = it,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // onClick is forwarded only for a non-null item, so the caller never receives
                    // a null link.
                    QuickLinkItem(
                        link = it,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .weight(1f, true)
                            .width(88.dp),
                        onClick = {
                            it?.let(onClick)
                        }
                    )
                }
            }
        }
    }
}


/**
 * A preview with 30 generated tiles, enough for four pages at the default page size. remember
 * builds the list once for the preview's composition.
 */
@Composable
fun QuickLinksPreview(
    darkTheme: Boolean
) = PreviewBox(
    darkTheme
) {
    val data = remember {
        UiQuickLinkData(
            (1..30).map {
                UiQuickLink(
                    icon = Images(null, "https://img.icons8.com/?size=100&id=fUHYOFprDglQ&format=png&color=000000"),
                    title = "Internet $it",
                    tileForEvent = "xx",
                    deeplink = Link()
                )
            })
    }
    QuickLinks(data = data)
}
