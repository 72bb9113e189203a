/*
 * Draws a shop section of brands as a titled, horizontally scrolling row of cards, where tapping a
 * card opens that item's link. BrandSection reads the section's items, skips drawing entirely when
 * there are none, and passes each item to BrandItem inside a LazyRow. The section also gets the
 * root navigation controller, URI handler and context, which a card's click hands to
 * handleLinkClick. BrandItem2 lays out the same kind of card but gets its own controller and
 * handles its own click. Both card layouts put a Tag badge at the top end of the card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleViewMore
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsNavAction
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

/**
 * Returns before any layout when the items are null or empty, so an empty section takes up no
 * space at all.
 */
@Composable
fun BrandSection(section: SectionResponse<ShopItemResponse, *>, modifier: Modifier) {
    // The controller can be null, so each click handler checks it before routing.
    val navController = runUnlessInspecting { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    val items = section.items

    if (items.isNullOrEmpty())
        return;

    // The title falls back to an empty string when the section has no name, and the view-more
    // action is a RoamingBillsNavAction built with actionId 12.
    TitledContainer(modifier = modifier, title = {
        FeatureTitleViewMore(
            title = section.sectionName ?: "",
            onViewMoreClicked = RoamingBillsNavAction(
                navController = navController,
                actionId = 12
            ),
            modifier = Modifier.padding(
                horizontal = 16.dp
            ),
        )
    }) {
        // Cards sit 12dp apart, and the 16dp content padding insets the first and last card
        // without clipping the scroll.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Each card is fixed at 105dp wide, and its click is added here, so BrandItem itself
            // stays unaware of navigation.
            items(items) { item ->
                BrandItem(
                    item, modifier = Modifier
                        .width(105.dp)
                        .debouncedClickable {
                            // A tap does nothing unless both a controller and a link are present.
                            if (navController != null && item.link != null) {
                                item.link.handleLinkClick(navController, uriHandler, context, false)
                            }
                        }
                )
            }
        }
    }
}

/**
 * Stacks, from top to bottom, a 5dp gap, the tag aligned to the end edge, a 10dp gap, the image
 * area, a 10dp gap and the title, all inside a 12dp rounded card.
 */
@Composable
fun BrandItem(
    response: ShopItemResponse,
    modifier: Modifier
) {
    // Clipping comes before the background, so both the content and the fill follow the same
    // rounded shape.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                outlineColor(), RoundedCornerShape(12.dp)
            ),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(5.dp))

        Tag(
            tag = response.tag,
            modifier = Modifier.align(Alignment.End)
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The fixed 70dp height keeps every card's title at the same offset whatever the image
        // size; the image is capped at 56dp and centred, leaving at least 14dp around it.
        Box(
            modifier = Modifier
                .height(70.dp)
                .fillMaxWidth(), contentAlignment = Alignment.Center

        ) {
            // With no images the box stays empty but still takes its 70dp.
            response.images?.ToComposable(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .heightIn(max = 56.dp),
                contentScale = ContentScale.Fit
            )

        }


        Spacer(modifier = Modifier.height(10.dp))

        // In the dark theme the title uses secondary_color, and otherwise it uses inactive_486DFF.
        Text(
            text = response.title ?: "",
            color = if (isDarkTheme()) colorResource(R.color.secondary_color) else colorResource(R.color.inactive_486DFF),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 0.dp)
                .padding(bottom = 5.dp),

            )

    }
}

/**
 * Has the same layout as BrandItem but reads its own controller and attaches its own debounced
 * click, with an 8dp corner and wider 12dp title insets.
 */
@Composable
fun BrandItem2(
    response: ShopItemResponse,
    modifier: Modifier
) {
    val navController = runUnlessInspecting { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // There is no clip here, so only the background is rounded and the content is not cut to the
    // shape.
    Column(
        modifier = modifier
            .background(
                outlineColor(), RoundedCornerShape(8.dp)
            )
            .debouncedClickable {
                // Follows the same rule as the section: with no controller or no link the tap is
                // ignored.
                if (navController != null && response.link != null) {
                    response.link.handleLinkClick(navController, uriHandler, context, false)
                }
            },

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(8.dp))



        Tag(
            tag = response.tag,
            modifier = Modifier.align(Alignment.End)
        )

        Spacer(modifier = Modifier.height(10.dp))

        Box(
            modifier = Modifier
                .height(70.dp)
                .fillMaxWidth(), contentAlignment = Alignment.Center

        ) {
            response.images?.ToComposable(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .heightIn(max = 56.dp),
                contentScale = ContentScale.Fit
            )

        }


        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = response.title ?: "",
            color = if (isDarkTheme()) colorResource(R.color.secondary_color) else colorResource(R.color.inactive_486DFF),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .padding(bottom = 8.dp),

            )

    }
}

/**
 * Shows a small red label whose corners are rounded only on the start side, with extra start
 * padding so the text sits off the curved edge.
 */
@Composable
fun Tag(tag: String?, modifier: Modifier) {
    Text(
        text = tag ?: "",
        color = colorResource(R.color.secondary_color),
        style = MaterialTheme.typography.labelSmall, modifier = modifier
            .background(
                // A blank tag keeps its place but shows no badge
                color = if (tag.isNullOrBlank()) Color.Transparent else colorResource(R.color.FF2121),
                shape = RoundedCornerShape(
                    topStart = 2.dp,
                    bottomStart = 2.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .padding(
                start = 6.dp,
                end = 3.dp
            )
    )
}
