package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.vas.VasViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

/**
 * Leaves a VAS result screen for the VAS landing page (opened anew when it is not on the back
 * stack). Kind 2 ("Active More") also turns the landing to its Activate page.
 */
class VasSuccessNavigationAction(
    private val vasViewModel: VasViewModel,
    private val navController: NavHostController?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 2) vasViewModel.mutableState.value = 0
        val controller = navController ?: return
        if (!controller.popBackStack(VasRoute.VasLandingRoute, inclusive = false)) {
            controller.navigate(VasRoute.VasLandingRoute)
        }
    }
}
