/*
 * Draws the full-size logout entry of the more menu and, on tap, calls requestLogout on the
 * activity-scoped LoginViewModel. The view model is looked up only at runtime. In a layout
 * preview, or when findActivity yields nothing or an activity that is not a ComponentActivity, it
 * stays null and a tap does nothing. The look is fixed: a rounded, outline-colored box holding an
 * icon and a label in a padded row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.borderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun MenuLogoutButton() {
    // Previews run in inspection mode, where there is no activity or ViewModelStore, so the lookup
    // is skipped there and the button renders with no behavior.
    val viewModel: LoginViewModel? = if (!LocalInspectionMode.current) {
        findActivity()?.let { activity ->
            if (activity is ComponentActivity) {
                // Scoping to the activity, rather than to the nearest owner such as a navigation
                // entry, gives this button the same LoginViewModel instance that any other code
                // scoping it to that activity receives.
                viewModel<LoginViewModel>(viewModelStoreOwner = activity)
            } else {
                null
            }
        }
    } else {
        null
    }

    // The background shape does not clip, so the square corners outside the 6dp rounding are still
    // part of the clickable area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // With a null view model the click is still consumed, but nothing happens.
                viewModel?.requestLogout()
            }
            .background(
                color = outlineColor(),
                shape = RoundedCornerShape(6.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp, horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // contentDescription is null, so accessibility services skip the icon and read only
            // the label text.
            Icon(
                painter = painterResource(R.drawable.ic_logout_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(1.dp)
                    .size(24.dp),
                tint = borderColor()
            )

            Text(
                text = stringResource(R.string.logout_menu_title),
                style = MaterialTheme.buttonTextStyle().copy(
                    color = disabledColor()
                )
            )
        }
    }
}
