package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

data class BrowserConfig(
    val jsEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true
)
