/*
 * Renders a header with a view-more action above a horizontally scrolling strip of VAS entries,
 * each shown as an icon tile over a one-line label. SubscriptionTrailComponent places a LazyRow
 * inside TitledContainer and emits one SubscriptionTrailItem per list entry. Each item hands its
 * own VasItem back through the shared click callback. No state is kept here; the list and both
 * callbacks come from the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleViewMore
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * One entry: a 66dp icon tile over a 56dp-by-66dp label box with 8dp between them, so each entry
 * stands 140dp tall.
 */
@Composable
fun SubscriptionTrailItem(
    modifier: Modifier,
    item: VasItem,
    onClick: (VasItem) -> Unit
) {
    // The caller's modifier comes first in the chain, so its sizing is applied before this
    // intrinsic width; the click lambda passes the item itself, not an index.
    Column(
        modifier.width(IntrinsicSize.Max).debouncedClickable { onClick(item) },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The tile keeps a fixed 66dp square with 10dp rounded corners, and the 16dp padding
        // leaves 34dp for the icon; ContentScale.Inside shrinks larger images but never enlarges
        // smaller ones.
        Box(
            modifier = Modifier
                .size(66.dp)
                .background(outlineColor(), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The same drawable serves as placeholder id and fallback painter
            item.icon.ToComposable(
                modifier = Modifier.padding(16.dp),
                placeholder = R.drawable.ic_vas_placeholder,
                contentScale = ContentScale.Inside,
                error = R.drawable.ic_vas_placeholder,
            )
        }

        // A null name renders as empty text, and a longer name is cut to one ellipsized line
        // within the fixed 56dp width.
        Text(
            modifier = Modifier.size(56.dp, 66.dp),
            text = item.name ?: "",
            color = hintColor(),
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


/**
 * The list is read in order and shown as given; an empty list yields a header with an empty row.
 */
@Composable
fun SubscriptionTrailComponent(
    title: String,
    vasItems: ArrayList<VasItem>,
    onItemClick: (VasItem) -> Unit,
    onViewMore: () -> Unit

) {
    // The 16dp horizontal padding on the title matches the row's content padding, so the header
    // and first item line up.
    TitledContainer(
        modifier = Modifier.padding(vertical = 16.dp),
        title = {
            FeatureTitleViewMore(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = title,
                onViewMoreClicked = onViewMore
            )
        }
    ) {
        // Items are composed lazily as they scroll into view, with 24dp gaps and 16dp padding only
        // at the row's two ends.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            content = {
                items(vasItems) { item ->
                    SubscriptionTrailItem(
                        modifier = Modifier.width(IntrinsicSize.Min),
                        item = item,
                        onClick = onItemClick
                    )
                }
            }
        )
    }
}
