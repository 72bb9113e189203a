/*
 * Draws value-added-service entries as tappable tiles and stacks them in a titled vertical list
 * with a view-more action. SubscriptionSingleItem builds one tile: a rounded icon box holding a
 * network image, with the item name beneath it. Tapping anywhere on the tile runs a click handler
 * built by VasItemClickAction from the item, the navigation controller, the URI handler and the
 * context. SubscriptionTrailSection passes the header title and onViewMore to FeatureTitle, then
 * renders each VasItem through SubscriptionSingleItem.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconBackgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textPrimaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkImage
import java.util.ArrayList

/**
 * Single tile; the caller's modifier comes first in the chain, so its constraints apply before the
 * tile's own width and click modifiers.
 */
@Composable
fun SubscriptionSingleItem(
    modifier: Modifier, vasItem: VasItem
) {
    val navController = currentNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // Keyed on all four inputs, so the handler is rebuilt only when one of them changes;
    // recompositions with the same item reuse the same lambda for clickable.
    val clickAction = remember(vasItem, navController, uriHandler, context) {
        VasItemClickAction(vasItem, navController, uriHandler, context)
    }

    // IntrinsicSize.Max sizes the column to its widest child, and clickable on the column makes
    // the whole tile, not just the icon, the tap target.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clickable(onClick = clickAction),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 56dp box centres a 38dp image, leaving (56 - 38) / 2 = 9dp of coloured background on
        // each side.
        Box(
            modifier = Modifier
                .background(iconBackgroundColor(), RoundedCornerShape(8.dp))
                .size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            NetworkImage(
                imageUrl = vasItem.icon,
                modifier = Modifier
                    .size(38.dp),
                placeholder = R.drawable.homemenu,
                contentScale = ContentScale.Inside,
                placeholderPainter = painterResource(R.drawable.homemenu),
                showPlaceholder = true
            )
        }

        // A null name shows as an empty string; the fixed 56dp width with one line and an ellipsis
        // cuts long names short, keeping tiles the same width as the icon box.
        Text(
            vasItem.name ?: "",
            style = MaterialTheme.typography.bodyMedium,
            color = textPrimaryColor(),
            modifier = Modifier.size(56.dp, 80.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Section header plus list; onViewMore is only forwarded to the title, and the list items
 * themselves use each tile's own click action.
 */
@Composable
fun SubscriptionTrailSection(title: String, vasItems: ArrayList<VasItem>, onViewMore: () -> Unit) {
    TitledContainer(
        spacing = 16.dp,
        title = {
            FeatureTitle(
                Modifier.padding(horizontal = 16.dp),
                title,
                onViewMore = onViewMore
            )
        }
    ) {

        // Horizontal padding sits on the list content rather than on the container, matching the
        // 16dp inset given to the title.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Every item gets width(IntrinsicSize.Min), which sits outside the tile's own
            // IntrinsicSize.Max width in the modifier chain.
            items(vasItems) { item ->
                SubscriptionSingleItem(
                    Modifier.width(IntrinsicSize.Min), item
                )
            }
        }
    }
}
