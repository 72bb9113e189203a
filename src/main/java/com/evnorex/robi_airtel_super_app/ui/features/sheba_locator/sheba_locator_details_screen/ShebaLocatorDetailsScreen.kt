/*
 * Shows the details of one shop location from a nullable Item, inside a Scaffold with a fixed
 * title bar and a vertically scrolling column. Each section (gallery, name, distance, address,
 * manager, opening hours, wheelchair icon) is drawn only when its field is present. Nothing else
 * is held as state. The "show in map" button is always drawn, but it hands off to the device's
 * maps app only when both coordinates exist.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen

import com.evnorex.robi_airtel_super_app.ui.ui_utils.openLocationInMaps
import com.google.android.gms.maps.model.LatLng
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.DistanceCard
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.MapDetailsCarousel
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen.components.ManagerCard

/**
 * A null item is accepted: the screen then shows just the top bar and a map button whose click
 * does nothing.
 */
@Composable
internal fun ShebaLocatorDetailsScreen(
    modifier: Modifier = Modifier, item: Item?
) {
    // The Scaffold's inner padding is applied before the scroll modifier. This keeps the content
    // below the top bar, with the padding outside the scrolling area, so it stays fixed while the
    // content scrolls.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.shop_details),
                backgroundPainter = TopAppBars.backgroundPainter()
            )
        },
    ) { paddingValues ->

        Column(
            modifier = modifier
                .padding(paddingValues)
                .padding(horizontal = 11.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The carousel is drawn whenever the list is non-null, including when it is empty.
            item?.galleryImages?.let { MapDetailsCarousel(images = it) }

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 45.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name takes weight 1f, so it fills the remaining width and is cut with an
                // ellipsis on one line. The distance card keeps its natural width at the end of
                // the row.
                Row(
                    modifier = Modifier, horizontalArrangement = Arrangement.Start,

                    verticalAlignment = Alignment.CenterVertically
                ) {
                    item?.name?.let {
                        Text(
                            text = it,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleMedium,
                            color = hintColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Distance must be both non-null and non-empty to show the card. A
                    // blank-but-present value is skipped here, unlike the other fields.
                    item?.distance?.let { selectedDistance ->
                        if (selectedDistance.isNotEmpty()) {
                            DistanceCard(distance = selectedDistance)
                        }
                    }
                }
                // The address has no line limit, so long addresses wrap instead of being cut.
                item?.address?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.bodySmall,
                        color = rowColor()
                    )
                }

                item?.manager?.let { manager ->
                    ManagerCard(manager = manager)
                }

                Row(
                    modifier = Modifier, horizontalArrangement = Arrangement.Start,

                    verticalAlignment = Alignment.Top
                ) {
                    // The hours are inserted into the opening_hours format string. weight(1f, fill
                    // = false) lets the text shrink to leave room for the wheelchair icon without
                    // stretching when the text is short.
                    item?.openingHours?.let {
                        Text(
                            text = stringResource(
                                R.string.opening_hours, it
                            ),
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(top = 4.dp),
                            style = MaterialTheme.typography.bodyMedium,
                            color = rowColor()
                        )
                    }

                    // The icon appears only for true; both false and null draw nothing.
                    item?.isWhilchairAllowed?.let {
                        if (it) {
                            Image(
                                painterResource(R.drawable.ic_wheel_chair_icon),
                                contentDescription = stringResource(R.string.wheel_chair_access),
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .width(13.dp)
                                    .height(24.dp)
                            )
                        }
                    }

                }

                // The context is read here during composition because CompositionLocal values
                // cannot be read inside the non-composable onClick lambda.
                val context = LocalContext.current
                PrimaryCta(

                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth(), onClick = {
                        val latitude = item?.latitude
                        val longitude = item?.longitude
                        if (latitude != null && longitude != null) {
                            // Copying the coordinates into locals lets the null check smart-cast
                            // them to Double. A non-null latitude also proves item is non-null, so
                            // item.name needs no safe call, though the name itself may still be
                            // null.
                            context.openLocationInMaps(LatLng(latitude, longitude), item.name)
                        }
                    }, text = stringResource(R.string.show_in_map)
                )
            }
        }
    }
}
