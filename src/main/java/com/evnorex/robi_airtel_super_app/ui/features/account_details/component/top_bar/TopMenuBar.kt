/*
 * Draws a horizontal menu of icon-and-label items, one of which is highlighted as selected. The
 * list overload splits its painter/label pairs into two parallel lists, lays them out in a LazyRow
 * and calls the single-item overload for each index. The caller holds the selection: each item
 * compares its index with selectedIndex and reports taps through onItemClick, so the highlight
 * moves only when the caller passes a new index.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.top_bar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun TopMenuBar(
    icon: Painter,
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // A selected item uses the primary color; an unselected one uses white_high_emphasis, replaced
    // by white_87a when isDarkTheme() is true.
    val iconColor =
        if (selected) {
            colorResource(R.color.app_primary_color)
        } else {
            var color = colorResource(R.color.white_high_emphasis)
            if (isDarkTheme()) {
                color = colorResource(R.color.white_87a)
            }
            color
        }

    // The whole column is the click target, and the icon and text share iconColor so both change
    // together on selection.
    Column(
        modifier = modifier.clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = iconColor,
        )

        Text(
            text = title,
            color = iconColor,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The default pairs give four entries (internet, talk, SMS, more), resolved from resources during
 * composition.
 */
@Composable
fun TopMenuBar(
    modifier: Modifier,
    pairs: List<Pair<Painter, String>> =
        listOf(
            painterResource(R.drawable.ic_internet_24_blue_bg) to stringResource(R.string.internet_text),
            painterResource(R.drawable.ic_phone_pack_24_blue_bg) to stringResource(R.string.talk_text),
            painterResource(R.drawable.ic_website_blue_bg) to stringResource(R.string.sms),
            painterResource(R.drawable.ic_and_more_blue_24) to stringResource(R.string.more),
        ),
    contentPadding: PaddingValues = PaddingValues(start = 32.dp, end = 32.dp, bottom = 28.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
) {
    val top24Drawable = pairs.map { it.first }
    val topMenuLabels = pairs.map { it.second }

    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
    ) {
        // The item count comes from the drawable list, and both lists are mapped from the same
        // pairs, so their indices match; for example, selectedIndex 2 highlights the third pair.
        items(count = top24Drawable.size) { index ->
            TopMenuBar(
                icon = top24Drawable[index],
                title = topMenuLabels[index],
                selected = selectedIndex == index,
                onClick = { onItemClick(index) },
            )
        }
    }
}
