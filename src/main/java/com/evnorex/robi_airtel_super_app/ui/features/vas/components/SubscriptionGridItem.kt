/*
 * Renders a titled, fixed-height grid of value-added-service items, three per row, each showing an
 * icon beside its name and description. SubscriptionGridSection reads the screen width and wraps
 * the grid in a TitledContainer whose header shows the title and a view-more link. It emits one
 * SubscriptionGridItem per list entry. Item taps return the tapped VasItem through onItemClick,
 * and view-more taps go to onViewMore.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleViewMore
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Draws one entry; the caller sets its width through modifier, and the click handler receives the
 * whole item rather than an index.
 */
@Composable
private fun SubscriptionGridItem(
    modifier: Modifier,
    item: VasItem,
    onClick: (VasItem) -> Unit
) {
    // The debounced clickable is chained onto the caller's modifier, so the whole row, icon and
    // text together, is the tap target.
    Row(
        modifier = modifier.debouncedClickable { onClick(item) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The 56dp icon is clipped to 8dp rounded corners; app_logo is passed both positionally
        // and as the error drawable.
        item.icon.ToComposable(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(56.dp),
            R.drawable.app_logo,
            contentScale = ContentScale.Inside,
            error = R.drawable.app_logo
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null name or description renders as an empty Text rather than being dropped, so
            // every row keeps both text lines.
            Text(
                text = item.name ?: "",
                style = MaterialTheme.typography.textMd,
                color = hintColor()
            )

            Text(
                text = item.description ?: "",
                style = MaterialTheme.typography.textSm,
                color = rowColor()
            )
        }
    }
}

@Composable
fun SubscriptionGridSection(
    title: String,
    vasItems: ArrayList<VasItem>,
    onItemClick: (VasItem) -> Unit,
    onViewMore: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Screen width in dp sets the width each cell requests below.
    val screenWidth = configuration.screenWidthDp.dp

    TitledContainer(
        modifier = Modifier.padding(vertical = 16.dp),
        title = {
            FeatureTitleViewMore(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = title,
                onViewMoreClicked = onViewMore
            )
        }
    ){
        // The same state feeds the grid and its snap fling behavior, so a fling settles with an
        // item centered.
        val state = rememberLazyGridState()

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = state,
            contentPadding = PaddingValues(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            flingBehavior = rememberSnapFlingBehavior(state, SnapPosition.Center),
            modifier = Modifier
                .height(250.dp)
                .fillMaxWidth()
        ) {
            // Start index of the trailing partial row, found as size minus the remainder: 8 items
            // give 8 - 2 = 6, while 9 items give 9, which no index reaches.
            val lastColIndexStart = vasItems.size - vasItems.size % 3

            // Only indices strictly greater than lastColIndexStart request screenWidth - 16dp, so
            // with 8 items only index 7 does. Every other item requests 85% of the screen width,
            // for example 340dp on a 400dp screen.
            itemsIndexed(vasItems) { index, item ->

                SubscriptionGridItem(
                    modifier = if (index > lastColIndexStart)
                        Modifier.width(screenWidth - 16.dp)
                    else
                        Modifier.width(screenWidth * 0.85f),
                    item = item,
                    onClick = onItemClick
                )
            }
        }
    }
}
