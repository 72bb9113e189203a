/*
 * Shows the details of a selected locator Item as a light, scrollable dialog over the map.
 * MapItemPopup hosts the dialog, lowers the window dim and caps the content height from the screen
 * height. MapItemContent lays the item out as a card: it draws each optional field only when that
 * field is present. The card ends with a route button that runs OpenLocatorMapAction once an
 * activity is found. With a null item, only the empty image box and the route button remain.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen.OpenLocatorMapAction
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.DistanceCard
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.MapDetailsCarousel
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen.components.ManagerCard
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapItemPopup(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    item: Item?,
) {
    val configuration = LocalConfiguration.current
    // Keyed on the configuration, so the height is read again when the configuration object
    // changes, for example on rotation.
    val screenHeight = remember(configuration) {
        mutableStateOf(configuration.screenHeightDp.dp)
    }

    BasicAlertDialog(
        modifier = modifier,
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties()
    ) {
        // The parent of the dialog content view exposes the dialog window. Setting the dim to 0.1
        // keeps the map behind it clearly visible. If there is no window, the default dim stays.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider?
        dialogWindowProvider?.window?.setDimAmount(0.1f)

        // The width is 40% of what the dialog allows. The height is capped at the screen height
        // divided by 1.55, so an 800dp screen gives about 516dp. Anything taller scrolls inside
        // the column.
        MapItemContent(
            modifier = Modifier
                .fillMaxWidth(
                    fraction = 0.4f
                )
                .heightIn(
                    min = 0.dp,
                    max = screenHeight.value / 1.55f
                )
            , item = item
        )
    }
}

@Composable
fun MapItemContent(modifier: Modifier, item: Item?) {
    // Clipping before the background rounds the painted corners. Placing verticalScroll before
    // padding makes the top and bottom padding scroll with the content rather than stay fixed.
    Column(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(
                    size = 8.dp
                )
            )
            .background(
                color = primaryColor(),
                shape = RectangleShape
            )
            .verticalScroll(
                state = rememberScrollState()
            )
            .padding(
                top = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box clips the carousel to the same 8dp corners. The carousel is drawn only when
        // galleryImages is non-null.
        Box(
            modifier = Modifier.clip(shape = RoundedCornerShape(size = 8.dp))
            ,
            contentAlignment = Alignment.TopStart
        ) {
            item?.galleryImages?.let { images ->
                MapDetailsCarousel(
                    images = images
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name and the distance card share one row.
            Row(
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                item?.name?.let {
                    // A weight with fill true makes the name take all the width the distance card
                    // leaves. Long names are cut to one line with an ellipsis instead of pushing
                    // the card out.
                    Text(
                        modifier = Modifier
                            .weight(
                                weight = 1f,
                                fill = true
                            )
                            .padding(
                                end = 8.dp
                            ),
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = hintColor(),
                        style = ThemeTextRoles.bodyLabelStyle(MaterialTheme)
                    )
                }

                // The distance card is skipped both when the distance is null and when it is an
                // empty string.
                item?.distance?.let { distance ->
                    if (distance.isNotEmpty()) {
                        DistanceCard(
                            distance = distance,
                        )
                    }
                }
            }

            item?.address?.let {
                // The address has no line limit, so long addresses wrap in full.
                Text(
                    modifier = Modifier
                        .padding(
                            top = 16.dp
                        ),
                    text = it,
                    color = hintColor(),
                    style = MaterialTheme.secondaryTextStyle()
                )
            }

            // The manager card appears only when the item has a manager.
            item?.manager?.let {
                ManagerCard(
                    manager = it
                )
            }

            // The whole row, including the wheelchair icon, depends on openingHours. An item
            // without opening hours shows no icon even if wheelchair access is true.
            item?.openingHours?.let {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fill false lets the text shrink to its own width, so the icon sits right
                    // after the hours instead of at the far end. The hours are inserted into the
                    // formatted string resource.
                    Text(
                        modifier = Modifier
                            .weight(
                                weight = 1f,
                                fill = false
                            ).padding(
                                top = 4.dp
                            ),
                        text = stringResource(
                            id = R.string.formated_opening_hours,
                            it
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = rowColor(),
                        style = ThemeTextRoles.largeBodyStyle(MaterialTheme)
                    )

                    item
                        .isWhilchairAllowed
                        ?.let {
                            // The icon appears only for true; null and false both show nothing.
                            if (it) {
                                Image(
                                    modifier = Modifier
                                        .padding(
                                            start = 8.dp
                                        )
                                        .width(
                                            width = 13.dp
                                        ).height(
                                            height = 24.dp
                                        ),
                                    painter = painterResource(
                                        id = R.drawable.ic_whilchair
                                    ),
                                    contentDescription = stringResource(
                                        id = R.string.whilchair_support_is_available
                                    )
                                )
                            }
                        }
                }
            }

            // findActivity can return null, and the click handler below checks for that.
            val activity = findActivity()
            PrimaryCta(
                modifier = Modifier
                    .padding(
                        top = 24.dp
                    ),
                onClick = remember(item, activity) {
                    // The action is built once for each item and activity pair, because remember
                    // is keyed on both. The trailing semicolon ends the val statement, so the
                    // lambda after it is read as the remembered value and not as a trailing lambda
                    // passed to the constructor. A click does nothing while no activity was found.
                    val action = OpenLocatorMapAction(item, activity, 2);
                    { if (activity != null) action.invoke(); Unit }
                },
                text = stringResource(
                    id = R.string.route
                )
            )
        }
    }
}
