/*
 * Supplies the navigation destination that shows the shop details screen for the item carried by a
 * back-stack entry, and a preview lambda that shows the same screen with a single gallery image.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorRoute

val shebaLocatorDetailsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    // Decodes the route arguments; the item itself is read through from()
    backStackEntry.toRoute<ShebaLocatorRoute.ShebaLocatorDetailsRoute>()
    ShebaLocatorDetailsScreen(item = ShebaLocatorRoute.ShebaLocatorDetailsRoute.from(backStackEntry).item)
}

/**
 * Only galleryImages is set, so the preview shows every other section only as far as Item's own
 * defaults allow.
 */
internal val shebaLocatorDetailsPreviewContent: @Composable () -> Unit = {
    ShebaLocatorDetailsScreen(
        item = Item(
            galleryImages = listOf(
                Images(
                    large = "https://cdn-static.example/images/Cards-and-Banners/Common/Sheba-Locator/Banner/banner.png"
                ),
            ),
        ),
    )
}
