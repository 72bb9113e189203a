/*
 * Destination content for the select-member route. It reads the purchased pack and family data
 * from the back-stack entry and gets a PackShareViewmodel scoped to the PackShareGraph entry on
 * the root controller. It then hands all of them to SelectMemberScreen, so every screen scoped to
 * that graph entry shares one viewmodel instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute

internal val RouteContentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		 val route = it.toRoute<PackShareRoute.SelectMemberRoute>()
		 val rootNavController = rootNavHostController()
		 val parentEntry = remember(it) { rootNavController.getBackStackEntry(PackShareGraph) }
		 val purchasedPack = PackShareRoute.SelectMemberRoute.from(it).purchasedPack
		 val familyResponse = PackShareRoute.SelectMemberRoute.from(it).familyResponse
		 val viewmodel = hiltViewModel<PackShareViewmodel>(parentEntry)
		 SelectMemberScreen(
			id = it.arguments?.getString("id") ?: purchasedPack?.id?.toString(),
			purchaseSeq = it.arguments?.getString("purchaseSeq") ?: purchasedPack?.purchaseSeq,
			purchasedPack = purchasedPack,
			familyGroup = familyResponse,
			viewmodel = viewmodel,
		 )
}
