/*
 * Navigation destination for the manage-member route: on each composition it decodes the
 * back-stack entry, runs PrivateRouteGuard, then renders MemberDetailScreen from fields read
 * through ManageMemberRoute.from.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.MemberDetailScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

/**
 * Fields are passed by position as name, phone, url, deleteTimeStamp, so this order must match
 * MemberDetailScreen's parameters.
 */
internal val MyFamilyManageMemberDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val item = entry.toRoute<MyFamilyRoute.ManageMemberRoute>()
    PrivateRouteGuard()
    val data = MyFamilyRoute.ManageMemberRoute.from(entry)
    MemberDetailScreen(
        data.name,
        data.phone,
        data.url,
        data.deleteTimeStamp
    )
}
