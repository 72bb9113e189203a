/*
 * Navigation destination for the direct share route. It seeds a PackShareViewmodel, scoped to the
 * PackShareGraph back stack entry, with the pack and family data carried in the route. It hands
 * the fetch calls to two autoUserActionConsumer instances, then renders SharePackScreen inside a
 * progress container. Both consumers write one shared loading flag, so whichever reported last
 * decides whether the overlay shows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute

/**
 * Plain argument strings win over the decoded route: if "purchaseSeq" is "A1" in the arguments,
 * "A1" is used; if absent, the route pack's value is used, and with no pack it is null.
 */
val directToSharePackRouteDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    // Decodes the route from the entry's arguments; the result itself is not used.
    navBackStackEntry.toRoute<PackShareRoute.DirectToSharePackRoute>()
    val rootNavController = rootNavHostController()
    val packShare = remember(navBackStackEntry) {
        // Remembered per entry so the lookup is not repeated on recomposition; getBackStackEntry
        // throws if the graph is not on the back stack.
        rootNavController.getBackStackEntry(PackShareGraph)
    }
    val directToSharePackRoute = PackShareRoute.DirectToSharePackRoute.from(navBackStackEntry)
    val packShareViewmodel: PackShareViewmodel =
        hiltViewModel(
            packShare
        )

    val purchasedPack = directToSharePackRoute.purchasedPack
    val familyResponse = directToSharePackRoute.familyResponse
    val purchaseSeq = navBackStackEntry.arguments?.getString("purchaseSeq") ?: purchasedPack?.purchaseSeq
    val id = navBackStackEntry.arguments?.getString("id") ?: purchasedPack?.id?.toString()
    val forShareTo = navBackStackEntry.arguments?.getString("forShareTo")
        ?: directToSharePackRoute.forShareTo
    val isLoading = remember { mutableStateOf(false) }

    val purchasedPackConsumer = autoUserActionConsumer(onLoading = {
        isLoading.value = it
    })

    val familyResponseConsumer = autoUserActionConsumer(onLoading = {
        isLoading.value = it
    })

    var onceConsumed by rememberSaveable { mutableStateOf(false) }

    // First call when its the first compose...
    LaunchedEffect(key1 = Unit) {
        // onceConsumed survives recreation through rememberSaveable, so a rerun of this Unit-keyed
        // effect exits instead of reseeding the view model.
        if (onceConsumed) return@LaunchedEffect
        // Written even when null, replacing any value the shared view model already held.
        packShareViewmodel.familyResponse.value = familyResponse
        packShareViewmodel.setPurchasedPack(purchasedPack)
        purchasedPackConsumer.bindAction {
            // Bound on every first run; id and purchaseSeq may both be null here.
            packShareViewmodel.fetchPurchasedPack(id, purchaseSeq)
        }
        // The family is fetched only when the route carried none.
        if (familyResponse == null) {
            familyResponseConsumer.bindAction {
                packShareViewmodel.fetchFamilyResponse()
            }
        }
        // Set only after every binding above has been made.
        onceConsumed = true
    }


    CenterProgressContainer(isLoading = isLoading.value) {
        SharePackScreen(packShareViewmodel, forShareTo)
    }
}
