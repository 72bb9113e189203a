/*
 * Shows the Sheba locator screen: a top bar titled from a string resource, then either a map or a
 * list of locators, with a floating two-button bar to switch between them. The choice lives in one
 * remembered state value, so it is kept only while this screen stays in composition. Reading that
 * value both picks the view and marks the selected button, and each button's click writes it,
 * which recomposes the screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.ui.components.BlurredBg
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.AppBarItem
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.LocatorListView
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.LocatorMapView
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model.LocatorListType

@Composable
fun ShebaLocatorMapScreen(modifier: Modifier = Modifier) {
    // Starts on the map. The remember call keeps the value across recompositions, and writing to
    // it from the click handlers triggers a recomposition.
    val locatorListType = remember { mutableStateOf(LocatorListType.map) }
    Scaffold(
        topBar = {
            TopAppBar(title = stringResource(R.string.sheba_locator))
        },
    ) {
        // Applies the Scaffold's content padding so the content starts below the top bar instead
        // of under it.
        Column(
            modifier = modifier.padding(it),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Box stacks its children in order, so the toggle bar is drawn after the chosen
            // view and sits on top of it.
            Box {
                // Only one of the two views is composed at a time. Any value other than map shows
                // the list.
                if(locatorListType.value == LocatorListType.map) {
                    LocatorMapView(modifier = Modifier.fillMaxSize())
                }
                else {
                    // Only the list gets 24dp side padding. The map fills the whole area.
                    LocatorListView(modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxSize())
                }
                // Centred over the map or list, with the surface colour at 0.9 alpha, so the
                // content behind shows through slightly.
                BlurredBg(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    color = surfaceColor().copy(alpha = 0.9f),
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both selected flags compare the same state against different values, so
                        // at most one button is highlighted at a time.
                        AppBarItem(
                            modifier = Modifier.size(56.dp),
                            iconRes = R.drawable.ic_map_on,
                            labelRes = R.string.map,
                            textRes = R.string.map,
                            selected = locatorListType.value == LocatorListType.map,
                            onClick = { locatorListType.value = LocatorListType.map }
                        )
                        // Clicking this button switches to the list. It is labelled with the
                        // agency details string rather than a list label.
                        AppBarItem(
                            modifier = Modifier.size(56.dp),
                            iconRes = R.drawable.ic_list,
                            labelRes = R.string.agency_details,
                            textRes = R.string.agency_details,
                            selected = locatorListType.value == LocatorListType.list,
                            onClick = { locatorListType.value = LocatorListType.list }
                        )
                    }
                }
            }
        }
    }
}
