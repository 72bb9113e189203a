package com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

// Requires DeepLinksProvider.init to have been called beforehand.
val currentDeeplinkProvider: DeepLinksProvider
    get() = DeepLinksProvider.instance!!

/** Typed deep links of route T, one for each base path. */
inline fun <reified T : Any> List<String>.toNavDeeplinkWithBasePath(): List<NavDeepLink> =
    map { basePath -> navDeepLink<T>(basePath = basePath) }
