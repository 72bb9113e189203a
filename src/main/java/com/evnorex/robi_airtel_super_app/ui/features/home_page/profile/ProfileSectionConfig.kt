/*
 * Styling for the profile section: text and icon colors, an optional picture border, and a name
 * length limit that defaults to 20.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color

data class ProfileSectionConfig(
    val maxUserNameLen: Int = 20,
    val userNameColor: Color,
    val msisdnColor: Color,
    val iconColor: Color,
    val profilePicBorder : BorderStroke?
)
