/*
 * Renders the reconsider-deletion destination of the settings graph, giving ReconsiderDeletionPage
 * the deletion type stored with its navigation entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.ReconsiderDeletionPage
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

@Composable
internal fun SettingsLambda2(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
) {
    val route = entry.toRoute<SettingsRoute.ReconsiderDeletionRoute>()
    // The deletion type comes from the route that ReconsiderDeletionRoute.from builds out of this
    // entry, not from the toRoute result above.
    ReconsiderDeletionPage(deletionType = SettingsRoute.ReconsiderDeletionRoute.from(entry).deletionType)
}
