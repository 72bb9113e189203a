/*
 * Registers the Axentec home destination with deep links built from the base deep-link string
 * resource, and draws it through AxentecGraphLambda1.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AxentecRoutes

fun NavGraphBuilder.addAxentecGraph() {

    // Throws if the provider instance is still null when this graph is built.
    val deepLinksProvider = DeepLinksProvider.instance!!
    val deepLinkBase = deepLinksProvider.getString(R.string.base_deep_link)
    val navDeepLink = deepLinksProvider.toNavDeepLinks(deepLinkBase)
    composable<AxentecRoutes.AxentecHomeRoute>(
        deepLinks = navDeepLink
    ) {
        AxentecGraphLambda1(this, it)
    }
}
