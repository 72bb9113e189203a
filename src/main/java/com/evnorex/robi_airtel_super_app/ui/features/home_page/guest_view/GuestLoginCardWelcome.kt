/*
 * Shows the guest login card with fixed English welcome text and a Login button without a link, so
 * a click restarts the app at the splash screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button

@Composable
fun GuestLoginCardWelcome() {
    GuestLoginCard(
        modifier = Modifier,
        data = GuestLoginCardUiData(
            "Welcome",
            "Please login to enjoy full experience",
            button = Button("Login", link = null)
        )
    )
}
