/*
 * Adds a recent-searches section to an existing lazy grid: a header row, then one row per entry in
 * the list it is given. The header's clear text calls clearAllRecentSearch on the view model.
 * Tapping a row passes its stored query to onQueryUpdated. A close icon on each row removes that
 * entry, unless isListOnly is set. With a null viewModel, both the clear and the remove taps do
 * nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchRecentItemData
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Must be called inside a grid's content builder, since it only adds items to the LazyGridScope it
 * extends.
 */
fun LazyGridScope.searchRecentsSection(
    recentsItems: List<SearchRecentItemData>,
    onQueryUpdated: (String) -> Unit,
    isListOnly: Boolean,
    viewModel: SearchViewModel?,
) {
    // Lazy layouts need unique keys, so the fixed key "header" allows only one call of this
    // function per grid. The maxLineSpan span stretches the header across every column, whatever
    // the column count.
    item(
        key = "header",
        span = { GridItemSpan(maxLineSpan) },
        contentType = "header",
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) takes all the width left over, which pushes the clear text to the row's
            // end.
            Text(
                stringResource(R.string.recent_search_text),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.textMdSemiBold
            )

            // The safe call means a null viewModel leaves this text showing but makes tapping it
            // do nothing.
            Text(
                stringResource(R.string.clear_string),
                modifier = Modifier
                    .debouncedClickable(onClick = { viewModel?.clearAllRecentSearch() }),
                style = MaterialTheme.typography.textSmMedium.copy(color = disabledColor())
            )
        }
    }

    // No key is given, so rows are identified by position. An empty list still shows the header,
    // with no rows under it.
    items(
        recentsItems,
        span = { GridItemSpan(maxLineSpan) },
    ) { recent ->
        Row(
            modifier = Modifier
                .padding(bottom = 26.dp)
                .fillMaxWidth()
                .debouncedClickable(onClick = { onQueryUpdated(recent.queryItemFromLocal) }),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(
                painterResource(R.drawable.ic_round_history_toggle_off),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                // The light tint is always resolved; dark theme swaps in its own color
                tint = colorResource(R.color.text_tertiary).let { lightTint ->
                    if (isDarkTheme()) {
                        colorResource(R.color.dark_text_tertiary)
                    } else {
                        lightTint
                    }
                }
            )

            // The text comes from highlightSubstring, given the stored query and the text the user
            // typed.
            Text(
                highlightSubstring(
                    recent.queryItemFromLocal,
                    recent.queryTypedByUser,
                ),
                modifier = Modifier.weight(1f),
            )
            // When isListOnly is true, rows have no remove icon, so the header's clear-all is the
            // only way to drop entries.
            if (!isListOnly) {
                // Padding comes before the click handler, so the tappable area is the 18 dp icon
                // alone, not its 8 dp side margins.
                Icon(
                    painterResource(R.drawable.ic_round_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .debouncedClickable(
                            onClick = { viewModel?.removeQueryFromRecent(recent.queryItemFromLocal) }
                        )
                        .size(18.dp),
                )
            }
        }
    }
}
