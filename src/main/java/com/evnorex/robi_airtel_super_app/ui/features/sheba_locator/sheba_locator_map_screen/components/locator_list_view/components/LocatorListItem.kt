/*
 * Renders one service-location entry as a card: a name row with an optional distance badge, an
 * optional address, an opening-hours row that may carry a wheelchair icon, and two buttons. Every
 * field of the nullable item is checked before use, so missing data hides its row instead of
 * failing. The Details button navigates through the root navigation controller, and the Directions
 * button runs a map action built from the item and the current context.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.components

import com.evnorex.robi_airtel_super_app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorRoute
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.DistanceCard
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen.OpenLocatorMapAction
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold

@Composable
fun LocatorListItem(
    modifier: Modifier = Modifier,
    item: Item?,
) {
    // The root controller is used instead of a local one, so the details route is pushed at the
    // top navigation level.
    val rootNavController = rootNavHostController()

    Card(
        modifier = modifier
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = outlineColor())
    ) {
        // The 16dp inner padding sits inside the card, while the 20dp bottom padding on the card
        // spaces one list entry from the next.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The name takes weight 1 and ellipsizes to one line, so a long name shrinks to leave
            // the distance badge its full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // name
                Text(
                    text = item?.name.orEmpty(),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(1f),
                    color = hintColor(),
                    style = ThemeTextRoles.shortLabelStyle(MaterialTheme),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // distance
                item?.distance.takeIf { !it.isNullOrEmpty() }?.let {
                    // The badge appears only when distance is neither null nor empty; an empty
                    // string shows no badge rather than a blank one.
                    DistanceCard(distance = it)
                }
            }

            // address
            item?.address?.let {
                // Unlike distance, an empty address still emits a Text with its 12dp top padding,
                // because only null is skipped.
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 12.dp),
                    color = rowColor(),
                    style = MaterialTheme.typography.textSm
                )
            }

            // The wheelchair icon is nested inside the opening-hours block, so it never shows when
            // openingHours is null, even if isWhilchairAllowed is true.
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // opening hours
                item?.openingHours?.let { hours ->
                    Text(
                        text = stringResource(R.string.opens_text, hours),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .weight(1f, fill = false),
                        color = rowColor(),
                        style = MaterialTheme.typography.textSmBold
                    )

                    // wheel chair
                    val allowed = item.isWhilchairAllowed
                    // isWhilchairAllowed is a nullable flag: null and false both draw nothing, and
                    // only true draws the icon.
                    if (allowed != null) {
                        if (allowed) {
                            Image(
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .width(13.dp)
                                    .height(24.dp),
                                painter = painterResource(id = R.drawable.wheel_chair),
                                contentDescription = stringResource(R.string.wheelchair_accessible)
                            )
                        }
                    }
                }
            }

            // buttons
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The click lambda is remembered with item and controller as keys, so it is
                // rebuilt only when one of them changes; a null item makes the click a no-op.
                SecondaryTextCta(
                    modifier = Modifier.weight(1f),
                    onClick = remember(item, rootNavController) {
                        { item?.let { rootNavController.navigate(ShebaLocatorRoute.ShebaLocatorDetailsRoute(it)) }; Unit }
                    },
                    text = stringResource(R.string.details),
                )
                // The context is read here because the action below needs it, and it is used as a
                // remember key.
                val context = LocalContext.current
                SecondaryOutlinedColoredCta(
                    modifier = Modifier,
                    onClick = remember(item, context) {
                        // The action is built once for each item and context pair and reused on
                        // every click, instead of being rebuilt on each recomposition.
                        val action = OpenLocatorMapAction(item, context, 1);
                        { action.invoke(); Unit }
                    },
                    text = stringResource(id = R.string.directions)
                )
            }
        }
    }
}
