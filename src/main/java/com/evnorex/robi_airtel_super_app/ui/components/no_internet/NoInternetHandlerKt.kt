/*
 * Exposes the wrapper's handler to nested composables, defaulting to null outside any wrapper.
 */
package com.evnorex.robi_airtel_super_app.ui.components.no_internet

import androidx.compose.runtime.staticCompositionLocalOf

val LocalNoInternetHandler = staticCompositionLocalOf<NoInternetHandler?> { null }
