package com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks

// Requires DeepLinksProvider.init to have been called beforehand.
val currentDeeplinkProvider: DeepLinksProvider
    get() = DeepLinksProvider.INSTANCE!!
