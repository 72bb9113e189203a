package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.ui.graphics.Color

/** Fixed background colours of the account details inner cards, for the light and the dark theme. */
enum class ConfigColor(val color: Color) {
    INNER_CARD_BG(Color(0xFFF7F8FC)),
    DARK_INNER_CARD_BG(Color(0xFF2A2C36)),
}
