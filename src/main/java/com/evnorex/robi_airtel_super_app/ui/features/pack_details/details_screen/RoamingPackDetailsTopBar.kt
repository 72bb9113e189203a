/*
 * Draws the roaming details top bar with the details title, the branded background and no back
 * button, and puts either the caller's content or the balance section in the navigation-icon slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
private fun RoamingPackDetailsTopBar(
    content: (@Composable () -> Unit)?,
) {
    // Because content?.invoke() returns Unit when content exists, the elvis branch runs only for
    // null content.
    TopAppBar(
        modifier = Modifier.padding(bottom = 11.dp),
        showBack = false,
        title = stringResource(R.string.roaming_details_title),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = {
            // Falls back to the balance chip when no custom content is given
            content?.invoke() ?: BalanceSection()
        },
    )
}
