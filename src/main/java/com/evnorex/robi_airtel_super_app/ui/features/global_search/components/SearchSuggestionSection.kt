/*
 * Adds the suggestion chips to a lazy grid. When the list is non-empty, it adds a header item and
 * then one item whose FlowRow wraps a bordered chip for each suggestion; both items have a span of
 * 3. Chip colours, border and shadow follow the current theme. Tapping a chip passes its title
 * back through onSearchQueryChange, so the caller searches with that text. An empty list adds no
 * items at all, not even the header.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchSuggestions
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * FlowRow is an experimental layout API, which is why the whole function opts in.
 */
@OptIn(ExperimentalLayoutApi::class)
fun LazyGridScope.searchSuggestionSection(
    suggestions: List<SearchSuggestions>,
    onSearchQueryChange: (String) -> Unit
) {
    // This check keeps the header from appearing above an empty section.
    if (suggestions.isNotEmpty()) {
        item(span = { GridItemSpan(3) }) {
            searchSuggestionSectionHeader()
        }
        // All chips sit inside this one grid item, so the grid treats them as a single cell and
        // the FlowRow does all the wrapping.
        item(span = { GridItemSpan(3) }) {
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
            val uriHandler = LocalUriHandler.current
            val navController = rootNavHostController()
            val ctx = LocalContext.current
            // The row is the screen width in dp minus 32. For example, a 360 dp screen gives a 328
            // dp row. Chips on one line are 8 dp apart, and wrapped lines are 16 dp apart, with 24
            // dp of padding below the whole row.
            FlowRow(
                modifier = Modifier
                    .width((screenWidth - 32).dp)
                    .padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Chips are laid out in the order of the list.
                suggestions.forEach { suggestion ->
                    Box(
                        modifier = Modifier
                            .shadow(
                                elevation = if (isDarkTheme()) 0.dp else 2.dp,
                                ambientColor = Color(0x0D101828),
                                spotColor = Color(0x0D101828)
                            )
                            .border(
                                width = 1.dp, color = if (isDarkTheme()) {
                                    // In dark theme the border is white and the shadow elevation
                                    // is 0 dp, so no shadow is drawn.
                                    Color.White
                                } else {
                                    // In light theme the border is grey, and the chip gets a 2 dp
                                    // shadow in a faint tint.
                                    Color(0xFFD0D5DD)
                                },
                                shape = RoundedCornerShape(6.dp)
                            )
                            .background(
                                pickByTheme(
                                    light = Color.White,
                                    dark = outlineColor(),
                                ), shape = RoundedCornerShape(6.dp)
                            )
                            .debouncedClickable(
                                onClick = {
                                    // A suggestion carries only its title: tapping it searches for it.
                                    suggestion.title?.let { item ->
                                        onSearchQueryChange(item)
                                    }
                                }
                            )
                    ) {
                        // A null title shows as an empty chip. Tapping it does nothing, because
                        // the click handler only calls onSearchQueryChange for a non-null title.
                        Text(
                            suggestion.title ?: "",
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }
}
