/*
 * Shows DataItem entries in a horizontal lazy row. While loading, the row holds the loading
 * content. When data is empty, it holds a single empty-state item. Otherwise it holds one item per
 * entry. RASAHorizontalShimmerList fills in defaults: 16dp spacing, a remembered list state and a
 * snapping fling. It also turns a count and a shimmer view into loading content, then delegates to
 * RASAHorizontalList. RASAHorizontalList assembles the row's content through rasaitems.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.DataItem
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

/**
 * This is the default gap for RASAHorizontalShimmerList's arrangement. Inside RASAHorizontalList,
 * the parameter with the same name shadows it.
 */
internal val horizontalArrangement = Arrangement.spacedBy(16.dp)

@Composable
internal fun RASAHorizontalList(
    modifier: Modifier,
    contentPadding: PaddingValues,
    data: List<DataItem>,
    loading: Boolean,
    listState: LazyListState,
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean = true,
    loadingContent: LazyListScope.() -> Unit,
    emptyContent: @Composable LazyItemScope.() -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: DataItem) -> Unit
) {
    // The lambda is remembered with every value it reads as a key. LazyRow therefore gets the same
    // instance across recompositions until data, loading or a content slot changes. An
    // unremembered slot lambda at the call site recreates it each time.
    val content = remember<LazyListScope.() -> Unit>(data, loading, loadingContent, emptyContent, itemContent) {
        {
            // Loading takes priority, so data is ignored while loading is true, even if it is
            // non-empty.
            if (loading) {
                loadingContent()
            } else {
                rasaitems(data = data, emptyContent = emptyContent, itemContent = itemContent)
            }
        }
    }
    // fillMaxWidth is chained after the caller's modifier, so the row always spans the available
    // width.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content
    )
}

/**
 * Default parameters are evaluated in order, so the default fling follows the resolved listState,
 * whether it is remembered here or passed in. Each item's snap offset is the layout's start scroll
 * offset, so flings settle with an item aligned to the list start.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
internal fun RASAHorizontalShimmerList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    data: List<DataItem>,
    listState: LazyListState = rememberLazyListState(),
    loading: Boolean,
    arrangement: Arrangement.Horizontal = horizontalArrangement,
    verticalAlignment: Alignment.Vertical,
    count: Int,
    flingBehavior: FlingBehavior = rememberSnapperFlingBehavior(
        lazyListState = listState,
        // Snaps each item to the start of the list
        snapOffsetForItem = remember {
            { layoutInfo: SnapperLayoutInfo, _: SnapperLayoutItemInfo -> layoutInfo.startScrollOffset }
        },
        endContentPadding = contentPadding.calculateEndPadding(LayoutDirection.Rtl)
    ),
    shimmerView: @Composable LazyItemScope.() -> Unit,
    emptyContent: @Composable LazyItemScope.() -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: DataItem) -> Unit
) {
    RASAHorizontalList(
        modifier = modifier,
        contentPadding = contentPadding,
        data = data,
        loading = loading,
        listState = listState,
        horizontalArrangement = arrangement,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        loadingContent = remember<LazyListScope.() -> Unit>(count, shimmerView) {
            {
                // This emits count placeholders. For example, a count of 3 gives three shimmer
                // items, and a count of 0 leaves the row empty while loading.
                items(count) { shimmerView() }
            }
        },
        emptyContent = emptyContent,
        itemContent = itemContent
    )
}

/**
 * key defaults to null and the only caller omits it, so items are keyed by position.
 */
private fun LazyListScope.rasaitems(
    data: List<DataItem>,
    key: ((index: Int, item: DataItem) -> Any)? = null,
    emptyContent: @Composable LazyItemScope.() -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: DataItem) -> Unit
) {
    // Empty data yields exactly one item holding emptyContent, which still sits inside the content
    // padding.
    if (data.isEmpty()) {
        item { emptyContent() }
    } else {
        itemsIndexed(items = data, key = key, itemContent = itemContent)
    }
}
