package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

data class BrowserConfig(
    val jsEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true
)

/** An entry of the in-app browser's menu. */
class BrowserMenuItem
