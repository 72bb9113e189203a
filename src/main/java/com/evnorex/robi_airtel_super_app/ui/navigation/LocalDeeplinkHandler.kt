package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler

/** The deep-link handler of the screen's activity; null where none is provided. */
val LocalDeeplinkHandler = staticCompositionLocalOf<DeeplinkHandler?> { null }
