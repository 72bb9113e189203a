/*
 * Draws the recent-searches block of global search with Compose. RecentSearchesWidget shows a
 * header with a title and a clear-all label, then a fixed-height lazy list of entries sorted
 * newest first by RecentSearchesComparator. Each entry is drawn by RecentSearchesItemWidget. Taps
 * never change state here: they go up as callbacks, with a Boolean that tells a plain selection
 * (false) from a request to remove one entry (true).
 */
package net.solroza.airtelsc.ui.global_search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.solroza.airtelsc.model.search.RecentSearchItem

import net.solroza.airtelsc.R
import net.solroza.airtelsc.utils.AppFonts

/**
 * Holds no state of its own, so the caller must pass a new chips list after a clear-all or a
 * removal for anything on screen to change.
 */
@Composable
fun RecentSearchesWidget(
    chips: List<RecentSearchItem>,
    title: String,
    titleClear: String,
    onItemClicked: (String, Boolean) -> Unit,
    onClearAllClicked: () -> Unit
) {
    // With an empty list the whole block, header and clear-all label included, animates out, so
    // there is never a clear-all label with nothing to clear.
    AnimatedVisibility(visible = chips.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(start = 12.dp, end = 12.dp, top = 0.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the clear-all label leaves, which
                // pushes that label to the right edge.
                Text(
                    modifier = Modifier.weight(1f).padding(start = 0.dp, top = 0.dp),
                    text = title,
                    style = TextStyle(
                        color = Color(0xFF30374F),
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp
                    )
                )

                // This label is the only clickable part of the header, and it just forwards to
                // onClearAllClicked without touching chips.
                Text(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp)
                        .clickable {
                            onClearAllClicked.invoke()
                        },
                    text = titleClear,
                    style = TextStyle(
                        color = Color(0xFF30374F),
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp
                    )
                )
            }
            Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
            // Each row takes 35dp, so the list is sized to fit all entries
            val height by remember(chips) { derivedStateOf { chips.size * 35 } }
            // The height is recomputed only when a different chips list arrives; for example, two
            // entries give 2 * 35 = 70dp.
            LazyColumn(
                modifier = Modifier.height(height.dp)
            ) {
                // sortedWith sorts a new copy on each recomposition, so the caller's list keeps
                // its order. No keys are given, so items are tracked by position.
                items(chips.sortedWith(RecentSearchesComparator())) { item ->
                    RecentSearchesItemWidget(item.title) { value, isClear ->
                        onItemClicked.invoke(value, isClear)
                    }
                }
            }
        }
    }
}

/**
 * Emits a Row and then a 12dp Spacer with no wrapping layout, so inside a LazyColumn item the two
 * stack vertically as one entry.
 */
@Composable
fun RecentSearchesItemWidget(title: String, onItemClicked: (String, Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 12.sp.value.dp takes the bare number 12 and uses it as dp, so the icon size ignores the
        // user's font scale.
        Image(
            painter = painterResource(R.drawable.ic_clock_history),
            contentDescription = "",
            modifier = Modifier.size(12.sp.value.dp),
            contentScale = ContentScale.Crop,
            colorFilter = null
        )

        // Only the text selects the entry, reporting (title, false). weight(1f) lets it fill the
        // space between the two icons.
        Text(
            modifier = Modifier.wrapContentWidth().padding(horizontal = 8.dp, vertical = 0.dp).weight(1f).clickable {
                onItemClicked.invoke(title, false)
            },
            text = title,
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                color = Color(0xFF344054)
            )
        )

        // The close icon reports (title, true), asking the caller to remove just this entry.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier.size(18.sp.value.dp).clickable {
                onItemClicked.invoke(title, true)
            },
            contentScale = ContentScale.Fit,
            colorFilter = null
        )
    }
    Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
}



@Composable
@Preview(showBackground = true)
fun RecentSearchesWidgetPreview() {
    // Both sample items share one timestamp, so the comparator returns 0 and the stable sortedWith
    // keeps them in the order listed.
    RecentSearchesWidget(
        chips = listOf(
            RecentSearchItem(12422432, "Weekly Package"),
            RecentSearchItem(12422432, "Package"),
        ),
        title = "Recent searches",
        titleClear = "Clear All",
        onItemClicked = { _, _ -> },
        onClearAllClicked = {})
}
