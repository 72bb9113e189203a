/*
 * Renders one selectable row in the delete-account checklist, with a title and a check-circle
 * icon. A tap anywhere in the column calls onSelected. The checked flag only decides whether the
 * icon is drawn. No selection state is kept here, so the caller must update checked to make the
 * icon appear or disappear.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing.components


import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

@Composable
fun DeleteCheckItem(modifier: Modifier = Modifier, title: String, checked: Boolean, onSelected: () -> Unit) {

    // The clickable modifier is chained onto the caller's modifier, so the tap target covers the
    // whole column, including the 16dp vertical padding of the row.
    Column(modifier.clickable {
        onSelected()
    }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            Alignment.Top
        ) {

            Text(
                title,
                modifier = Modifier.weight(1f),
                color = hintColor(),
                style = MaterialTheme.captionTextStyle()
            )

            // When unchecked, nothing takes the icon's place.
            if (checked) {
                Image(painterResource(R.drawable.ic_check_circle), "")
            }
        }

    }

}
