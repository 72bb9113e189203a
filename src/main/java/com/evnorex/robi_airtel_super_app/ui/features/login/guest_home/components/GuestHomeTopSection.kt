/*
 * Stacks the brand logo above the language switch, centred horizontally and packed to the top of
 * the column, with a fixed 24 dp gap between them. Only the outer modifier comes from the caller;
 * sizes and colours are set here.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.login.guest_home.GuestHomeLogo
import com.evnorex.robi_airtel_super_app.ui.components.LanguageSwitch

@Composable
fun GuestHomeTopSection(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier

    ) {
        GuestHomeLogo()

        // In a column only the spacer's height adds to the gap, so 24 dp separates the logo from
        // the switch.
        Spacer(Modifier.size(24.dp))
        // The width(164.dp) constraint comes first and takes priority over the later size(40.dp),
        // so the switch ends up 164 dp wide and 40 dp tall.
        LanguageSwitch(
            modifier = Modifier
                .width(164.dp)
                .size(40.dp),
            borderColor = colorResource(R.color.white),
            primaryColor = colorResource(R.color.guest_home_language_button_selected_background),
            secondaryColor = colorResource(R.color.white),
        )
    }
}
