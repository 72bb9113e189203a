/*
 * Draws a logout row made of a leading icon, a label and a tinted chevron, with a divider
 * underneath. Tapping anywhere in that column calls onLogout. LogoutCardWithViewModel builds that
 * callback from a LoginViewModel scoped to the hosting activity, so a tap runs
 * goBackFromRegistration on it. In preview mode there is no model, and the tap does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components


import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun LogoutCard(modifier: Modifier, onLogout: () -> Unit) {


    // The caller's modifier goes on the outer Box, while clickable sits on the inner Column. This
    // keeps outside sizing or padding separate from the tap area, which spans both the row and the
    // divider.
    Box(modifier) {
        Column(Modifier.clickable {
            onLogout()
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                Alignment.CenterVertically
            ) {

                Image(
                    painterResource(R.drawable.ic_logout), "", modifier = Modifier.padding(12.dp)
                )

                Text(
                    stringResource(R.string.log_out),
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    color = hintColor(),
                    style = MaterialTheme.captionTextStyle()
                )


                // The chevron is tinted with rowColor, so its color follows the theme rather than
                // the drawable's own color.
                Image(
                    painterResource(R.drawable.ic_right), "", modifier = Modifier.padding(8.dp),
                    colorFilter = ColorFilter.tint(rowColor())
                )

            }

            // The divider is given an explicit 2dp height, and dividerColor is painted as its
            // background.
            Divider(
                modifier = Modifier
                    .height(2.dp)
                    .background(dividerColor(), RectangleShape)
            )

        }
    }
}

/**
 * By default the model is null under LocalInspectionMode, as in previews. Otherwise the activity
 * from findActivity serves as the ViewModelStoreOwner, so the LoginViewModel is scoped to that
 * activity. If the activity is not a ComponentActivity, the model is also null.
 */
@Composable
fun LogoutCardWithViewModel(
    modifier: Modifier,
    model: LoginViewModel? = if (LocalInspectionMode.current) null
    else (findActivity() as? ComponentActivity)?.let { viewModel<LoginViewModel>(it) }
) {
    // remember keyed on model keeps the same lambda across recompositions and rebuilds it only
    // when the model instance changes.
    LogoutCard(modifier, onLogout = remember(model) { {
        // The safe call turns the tap into a no-op whenever model is null.
        model?.goBackFromRegistration()
    } })

}
