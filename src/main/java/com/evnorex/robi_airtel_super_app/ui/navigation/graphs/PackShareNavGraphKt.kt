/*
 * Registers the destinations of the pack-share flow, each typed on a PackShareRoute subclass.
 * myFamilyNavGraph nests them under PackShareGraph. None accept deep links, so they are reached
 * only by in-app navigation. SelectMemberRoute and PackShareSuccessRoute supply their own typeMap.
 * The other routes pass emptyMap, so their properties must stay types navigation handles by
 * default.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.pack_share_success_screen.PackShareSuccessDestination
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen.RouteContentLambda
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen.directToSharePackRouteDestination
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen.sharePackRouteDestination
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen.`ComposableSingletons$ShareConfirmationScreenKt`
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute

/** Sharing a family pack: member choice, amounts, confirmation and result. */
fun NavGraphBuilder.packShareNavGraph() {
    // This is the nested graph's start destination, built with default arguments in
    // myFamilyNavGraph. Its typeMap must therefore cover every custom-typed property, or decoding
    // the start route fails.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.SelectMemberRoute>(
        typeMap = PackShareRoute.SelectMemberRoute.typeMap,
        deepLinks = emptyList(),
        content = RouteContentLambda,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.ShareConfirmationRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = `ComposableSingletons$ShareConfirmationScreenKt`.shareConfirmationRouteLambda,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.SharePackRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = sharePackRouteDestination,
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.DirectToSharePackRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = directToSharePackRouteDestination,
    )
    // The composable content receiver `this` is the AnimatedContentScope. Both it and the back
    // stack entry are forwarded to PackShareSuccessDestination.Content.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.PackShareSuccessRoute>(
        typeMap = PackShareRoute.PackShareSuccessRoute.typeMap,
        deepLinks = emptyList(),
        content = { PackShareSuccessDestination.Content(this, it) },
    )
}
