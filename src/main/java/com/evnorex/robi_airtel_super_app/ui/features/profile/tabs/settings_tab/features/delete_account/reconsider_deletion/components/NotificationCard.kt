/*
 * Renders a tappable settings-style row that opens the notification list screen. A column holds a
 * row with the notification drawable, the localized notifications label and a tinted forward
 * arrow, followed by a divider. A tap anywhere in the column navigates through the controller
 * returned by currentNavHostController. The card also hosts a FeatureComingSoonDialog, whose
 * visibility is kept in remembered state and cleared when the dialog is dismissed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.FeatureComingSoonDialog
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NotificationRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun NotificationCard(modifier: Modifier) {
    // Remembered so the dialog's visibility survives recomposition; it starts hidden, and the
    // dialog's dismiss callback resets it to false.
    val showDialog = remember { mutableStateOf(false) }
    // Read during composition, so the click lambda below captures the controller that hosts this
    // card.
    val navController = currentNavHostController()
    // Shown only while showDialog.value is true; it is composed next to the Box rather than inside
    // the card's layout.
    FeatureComingSoonDialog(isVisible = showDialog.value, onDismiss = {
        showDialog.value = false
    })


    Box(modifier = modifier) {
        val activity = findActivity()

        // The clickable modifier sits on the Column, so the tap area covers both the row and the
        // divider beneath it.
        Column(
            modifier = Modifier
                .clickable {
                    // Each tap calls navigate again with default navigation options, pushing the
                    // notification list destination.
                    navController.navigate(NotificationRoute.NotificationListRoute)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_notification_light),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(12.dp)
                )
                // weight(1f) gives the label all the width left after the two images, which pushes
                // the arrow to the row's end.
                Text(
                    text = stringResource(R.string.notifications),
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp)
                )
                // The tint makes the arrow follow the theme's rowColor() instead of the drawable's
                // own colors.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_forward),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(rowColor())
                )

            }
            // height(2.dp) with a rectangular background in dividerColor() draws the separator as
            // a 2dp band under the row.
            Divider(
                modifier = Modifier
                    .height(2.dp)
                    .background(dividerColor(), shape = RectangleShape),
            )
        }
    }
}
