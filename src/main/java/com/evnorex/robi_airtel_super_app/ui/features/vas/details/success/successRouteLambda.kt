/*
 * Navigation destination content that decodes a back stack entry as the typed VasSuccessRoute and
 * shows VasSuccessScreen with the vasSubscribeSuccessResponse obtained through
 * VasSuccessRoute.from.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

@Composable
internal fun AnimatedContentScope.successRouteLambda(entry: NavBackStackEntry) {
    val args = entry.toRoute<VasRoute.VasSuccessRoute>()
    VasSuccessScreen(VasRoute.VasSuccessRoute.from(entry).vasSubscribeSuccessResponse)
}
