/*
 * A titled, horizontally scrolling row of pack cards. Each offer is turned into PackData for its
 * card. On tap, the optional onItemClick receives the original Offer. Without it, the card opens
 * that pack's details on the root nav host, using the PackData's id and offer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PackCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * A titled row of pack cards with a "view all" link ([onClick]); tapping a card opens its pack
 * details. An empty list draws the title row only.
 */
@Composable
fun PacksYouMayLikeSectionUi(
    modifier: Modifier = Modifier,
    title: String,
    items: List<Offer>,
    onClick: () -> Unit,
    onItemClick: ((Offer) -> Unit)? = null
) {
    // Uses the root controller, so the pack details screen is pushed onto the root host, not a
    // nested one.
    val navController = rootNavHostController()
    Column(modifier = modifier) {
        // weight(1f) lets the title take the remaining width and pushes "view all" to the end.
        // Long titles wrap instead of covering the button.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClick) { Text(text = stringResource(R.string.view_all)) }
        }
        // LazyRow composes only the cards in view. Cards are 8dp apart, with 8dp of space above
        // and below.
        LazyRow(contentPadding = PaddingValues(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each card gets PackData.fromOffer(offer). Its tap handler receives that PackData,
            // but onItemClick is given the Offer it came from.
            items(items) { offer ->
                // A caller's item handler replaces the default opening of the pack's details.
                PackCard(packData = PackData.fromOffer(offer), fullWidth = true) { pack ->
                    if (onItemClick != null) onItemClick(offer)
                    else navController.navigate(PackDetailsRoute.PackDetailsLandingPrivateRoute(id = pack.id, offer = pack.offer))
                }
            }
        }
    }
}
