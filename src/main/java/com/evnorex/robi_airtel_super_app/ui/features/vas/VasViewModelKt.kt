/*
 * Returns a VasViewModel scoped to the VasGraph back-stack entry, so screens inside that graph
 * share one instance; otherwise the default owner is used.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasGraph
import java.util.concurrent.CancellationException

@Composable
fun rememberVasViewModel(): VasViewModel {
    val navController = rootNavHostController()
    // getBackStackEntry throws when VasGraph is absent. That is logged and becomes null, and
    // remember keeps this first result.
    val parent = remember {
        try {
            navController.getBackStackEntry(VasGraph)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }
    }
    val vasViewModel = if (parent != null) hiltViewModel<VasViewModel>(parent) else hiltViewModel<VasViewModel>()

    return vasViewModel
}
