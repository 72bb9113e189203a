/*
 * Shows a searchable, filterable list of brand sections, each laid out as a three-column grid.
 * ShopBrandScreen owns the search text, the filter dialog's visibility and two loading flags. It
 * collects the view model's items and filters and hands plain values and callbacks to
 * ShopBrandContent, which draws a pinned search bar above the sections. Typing waits one second
 * before brands are fetched with the current text, and confirming the filter dialog sends that
 * same text with the chosen filters. ShopBrandGrid splits each section's items into rows of three
 * and fills short rows with empty cells.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryBackground
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryOnSurface
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryOutline
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primarySurface
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopBrandTypeResponse
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.VoiceSearchBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandItem
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.CategoryFilterDialog
import com.evnorex.robi_airtel_super_app.ui.features.shop.model.EventListener
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import kotlinx.coroutines.delay

@Composable
fun ShopBrandScreen(modifier: Modifier = Modifier) {

    val viewModel: ShopBrandViewModel = hiltViewModel()
    // The search field is kept as a TextFieldValue so cursor and selection go with the text.
    // Because it uses remember rather than a saveable state, it starts empty again whenever this
    // composition is recreated.
    var searchText by remember { mutableStateOf(TextFieldValue(text = "")) }
    var showFilterDialog by remember { mutableStateOf(false) }
    // Both flows may hold null, so the calls below fall back to an empty ImmutableList.
    val sections = viewModel.items.collectAsStateWithLifecycle()
    val filters = viewModel.filters.collectAsStateWithLifecycle()
    var isLoading by remember { mutableStateOf(false) }
    var isFilterLoading by remember { mutableStateOf(false) }

    // The search and filter consumers write separate loading flags, and one spinner shows while
    // either kind of request runs. They run in viewModelScope, so a request isn't tied to this composition's
    // lifetime.
    val itemConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onLoading = { isLoading = it }
    )

    // This consumer is kept separate from itemConsumer so that a filter confirm and a search fetch
    // each clear only their own loading flag.
    val filterConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onLoading = { isFilterLoading = it }
    )

    // Keyed on the text alone, so cursor or selection moves do not restart it. Each text change
    // cancels the pending delay. Typing "a", "ab", "abc" within a second therefore fetches only
    // once, for "abc". The effect also runs on first composition with empty text, which loads the
    // initial list.
    LaunchedEffect(searchText.text) {
        delay(1000)
        itemConsumer.bindAction {
            viewModel.getBrands(category = searchText.text, refresh = false)
        }

    }
    // The spinner stays up while either flag is true, so one finishing request doesn't hide it
    // while the other is still running.
    CenterProgressContainer(isLoading = isLoading || isFilterLoading) {
        // The onBackClick callback is wired to the filter icon in the top bar, and here it opens
        // the filter dialog.
        ShopBrandContent(
            modifier = Modifier,
            sections = sections.value ?: ImmutableList(emptyList()),
            searchText = searchText,
            onBackClick = {
                showFilterDialog = true
            },
            onSearchChange = {
                searchText = it
            }
        )
    }

    // DISPLAY FILTER OPTIONS
    CategoryFilterDialog(
        data = filters.value ?: ImmutableList(emptyList()),
        visible = showFilterDialog,
        onDismiss = { showFilterDialog = false },
        eventListener = EventListener(
            onSelectAll = viewModel::selectAllCategory,
            onFilterCheckChanged = viewModel::updateFilters,
            onFilterConfirm = {
                filterConsumer.bindAction {
                    // The current search text is sent along with the filter confirm, so the
                    // filtered result still matches what the user typed.
                    viewModel.confirmFilterPreference(searchText.text)
                }
            }
        )
    )
}

/**
 * Stateless apart from layout: every value and change arrives through the parameters. The opt-in
 * is for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShopBrandContent(
    sections: ImmutableList<SectionResponse<ShopItemResponse, ShopBrandTypeResponse>>,
    modifier: Modifier,
    searchText: TextFieldValue,
    onSearchChange: (TextFieldValue) -> Unit,
    onBackClick: () -> Unit
) {
    // System bar insets are removed from the content insets, so pad carries the top bar's space
    // but no system bar padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.brands),
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {
                    Image(
                        painter = painterResource(R.drawable.ic_offer_filter_default),
                        contentDescription = stringResource(R.string.filter),
                        modifier = Modifier
                            .size(24.dp)
                            .debouncedClickable(onClick = {
                                onBackClick()
                            }),
                        colorFilter = ColorFilter.tint(
                            color = colorResource(R.color.white),
                            blendMode = BlendMode.SrcIn
                        )
                    )
                },
                navigationIcon = {}
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { pad ->
        LazyColumn(
            modifier = Modifier
                .padding(pad)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Search bar stays pinned above the scrolling brand sections
            stickyHeader {
                // The opaque background keeps sections that scroll under the pinned header from
                // showing through the search bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(primaryBackground(), RectangleShape)
                ) {
                    // The arguments are passed by position, so their order has to match
                    // VoiceSearchBar's parameter order.
                    VoiceSearchBar(
                        searchText,
                        onSearchChange,
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.search),
                        primarySurface(),
                        primaryOnSurface(),
                        BorderStroke(1.dp, pickByTheme(primarySurface(), primaryOutline()))
                    )
                }
            }

            // No keys are given, so sections are identified by their position in the list.
            items(sections.value) { section ->
                Column {
                    Text(
                        text = section.sectionName ?: "",
                        color = primaryTextColor(),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Both a null item list and null entries inside it are dropped before the grid
                    // is built.
                    ShopBrandGrid(section.items?.filterNotNull() ?: emptyList())
                }
            }
        }
    }
}

/**
 * The ColumnScope receiver means the rows and spacers are placed directly into the caller's Column
 * rather than a new container.
 */
@Composable
fun ColumnScope.ShopBrandGrid(list: List<ShopItemResponse>) {
    // The list is chunked again only when it changes. With 7 items this gives rows of 3, 3 and 1.
    val chunked = remember(list) { list.chunked(3) }
    // IntrinsicSize.Max, together with fillMaxHeight on each item, makes every brand in a row as
    // tall as the tallest one.
    chunked.forEachIndexed { rowIndex, rowItems ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            // Every row always gets three weighted slots. The last row of the 7-item example has
            // one item and two empty boxes, so that item keeps one-third width instead of
            // stretching across the row.
            for (i in 0 until 3) {
                val item = rowItems.getOrNull(i)
                if (item != null) {
                    BrandItem(
                        item,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1F)
                    )
                } else {
                    Box(modifier = Modifier.weight(1F))
                }
            }
        }
        // The spacer goes only between rows and never after the last one. For 7 items that is two
        // spacers.
        if (rowIndex != chunked.lastIndex) Spacer(modifier = Modifier.height(16.dp))
    }
}
