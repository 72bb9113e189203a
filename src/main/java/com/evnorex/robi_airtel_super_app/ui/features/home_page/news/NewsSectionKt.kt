/*
 * Shows the home page news strip as a row of cards that scrolls sideways, fed by a NewsViewModel
 * that Hilt provides and whose state flow is collected with lifecycle awareness. NewsSection turns
 * each state into a call to the stateless NewsSectionUI. Loading draws placeholder cards, and a
 * success with at least one item draws real cards with header and item click handlers. An Empty
 * state asks the model to refresh, and a failure draws nothing. NewsSectionUI nests Banner,
 * AutoTitledContainer and RASAHorizontalShimmerList, passing the width Banner works out down to
 * each card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks.LambdaDispatcher
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.AutoTitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.Banner
import com.evnorex.robi_airtel_super_app.ui.components.RASAHorizontalShimmerList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs.PackLinkAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.component.NewsCard
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.component.NewsCardSurface
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemListUiData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

/**
 * Entry point used with a view model; reads navigation, URI handler, context and analytics from
 * composition locals and hands ready-made click handlers to NewsSectionUI only in the success
 * case.
 */
@Composable
fun NewsSection(
    modifier: Modifier,
    title: String,
    link: Link?,
    config: NewsCardConfig,
    model: NewsViewModel = hiltViewModel<NewsViewModel>()
){
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes made in the background are picked up on return.
    val state by model.state.collectAsStateWithLifecycle()
    val controller = rootNavHostController()
    val handler = LocalUriHandler.current
    val context = LocalContext.current
    val manager = currentAnalyticsManager()
    // Binding the state to s lets the Success branch smart-cast and read its data.
    when(val s = state) {
        NewsUiState.Empty -> {
            // This runs in the composition body, so it is called again on every recomposition for
            // as long as the state stays Empty; nothing is drawn meanwhile.
            model.refresh()
        }
        is NewsUiState.Fail -> {

        }
        // Loading passes null data with isLoading true, leaving the header handler null and item
        // clicks as the no-op default.
        NewsUiState.Loading -> {
            NewsSectionUI(
                modifier = modifier,
                title,
                link,
                data = null,
                isLoading = true,
                config = config
            )
        }
        is NewsUiState.Success -> {
            val data = s.data
            // Null data, null items and an empty list all fail this check, so the whole section,
            // header included, is omitted; for example, items = [] draws nothing.
            if(data?.items?.isNotEmpty() == true){
                // Each item click follows that item's own link; an item whose link is null does
                // nothing when tapped.
                NewsSectionUI(
                    modifier = modifier,
                    title,
                    link,
                    data = data,
                    isLoading = false,
                    config = config,
                    onHeaderClick = remember(context, link, controller, handler) {
                        // The header action is remembered per context, link, controller and
                        // handler, so it is rebuilt only when one of these changes.
                        PackLinkAction(link, controller, handler, context)
                    },
                    onItemClick = remember(manager, model, context, controller, handler) {
                        { item: NewsItemUiData -> item.link?.handleLinkClick(controller, handler, context, false); Unit }
                    }
                )
            }
        }
    }
}

/**
 * Stateless rendering: callers supply the data and handlers, and the defaults give a null header
 * handler, no-op item clicks and the default card config.
 */
@Composable
fun NewsSectionUI(
    modifier: Modifier = Modifier,
    title: String,
    link: Link?,
    data: NewsItemListUiData? = null,
    isLoading: Boolean,
    config: NewsCardConfig = NewsCardConfig.defaultConfig(),
    onHeaderClick: (() -> Unit)? = null,
    onItemClick: (NewsItemUiData) -> Unit = {}
) {

    // Real cards take the adjustedWidth that Banner passes in, while shimmer placeholders use
    // config.width and config.height, so the two sizes need not match.
    Banner(
        2.3f,
        16f,
        modifier = modifier,
        padding = PaddingValues(horizontal = 16.dp)
    ) { adjustedWidth ->
        AutoTitledContainer(
            title = title,
            link = link,
            onClick = onHeaderClick,
            padding = PaddingValues(horizontal = 16.dp)
        ) {
            // Null data becomes an empty list, and emptyContent draws nothing. Each card's click
            // goes through a LambdaDispatcher built from the analytics manager and onItemClick,
            // remembered per pair of them, and wrapped back into a (NewsItemUiData) -> Unit.
            RASAHorizontalShimmerList(
                contentPadding = PaddingValues(horizontal = 16.dp),
                data = data?.items ?: emptyList(),
                loading = isLoading,
                verticalAlignment = Alignment.CenterVertically,
                count = 3,
                shimmerView = {
                    NewsCardSurface(
                        modifier = Modifier
                            .width(config.width)
                            .height(config.height)
                    )
                },
                emptyContent = {},
                itemContent = { i, item ->
                    val manager = currentAnalyticsManager()
                    NewsCard(
                        modifier = Modifier.width(adjustedWidth),
                        item as NewsItemUiData,
                        config,
                        remember(manager, onItemClick) { LambdaDispatcher(21, manager, onItemClick) }.let { d -> { news: NewsItemUiData -> d(news); Unit } }
                    )
                }
            )

        }
    }
}

/**
 * Design-time preview of the stateless part only; no view model or navigation is involved.
 */
@Composable
@Preview(showBackground = true)
fun NewsSectionPreview() {
    // The four samples cover a full item, one with no title, one with no thumbnail or time, and
    // one with no thumbnail or description.
    val data = listOf(
        NewsItemUiData(
            id = 0,
            thumbnail = Images(small = "https://plus.unsplash.com/premium_photo-1720971628524-f4d6e44c96a4?q=80&w=2940&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"),
            title = "Lorem ipsum dolor sit amet consectetur.",
            time = "05-10-2023 12:23 PM",
            description = "Lorem ipsum dolor sit amet consectetur. Lobortis id augue massa mattis dui. a sj djii wjei jfask asjdkd",
            null,
        ),
        NewsItemUiData(
            id = 1,
            thumbnail = Images(small = "https://plus.unsplash.com/premium_photo-1720971628524-f4d6e44c96a4?q=80&w=2940&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"),
            title = null,
            time = "05-10-2023 12:23 PM",
            description = "Lorem ipsum dolor sit amet consectetur. Lobortis id augue massa mattis dui. a sj djii wjei jfask asjdkd",
            null,
        ),
        NewsItemUiData(
            id = 2,
            thumbnail = null,
            title = "Lorem ipsum dolor sit amet consectetur.",
            time = null,
            description = "Lorem ipsum dolor sit amet consectetur. Lobortis id augue massa mattis dui. a sj djii wjei jfask asjdkd",
            null,
        ),
        NewsItemUiData(
            id = 3,
            thumbnail = null,
            title = "Lorem ipsum dolor sit amet consectetur.",
            time = "05-10-2023 12:23 PM",
            description = null,
            null,
        )
    )

    // Uses the default card config and no click handlers.
    NewsSectionUI(
        link = null,
        title = stringResource(R.string.news),
        data = NewsItemListUiData(data, null),
        isLoading = false,
    )
}
