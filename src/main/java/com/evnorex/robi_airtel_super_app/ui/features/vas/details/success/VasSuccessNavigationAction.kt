package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.features.vas.VasViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

private fun PrimaryButtonLambda(
    viewModel: VasViewModel,
    navController: NavHostController?,
): Boolean? {
    // The primary button sets action state 1; the other buttons set 0.
    viewModel.actionState.value = 1
    return navController?.let {
        val poped = it.popBackStack(
            VasRoute.VasLandingRoute,
            inclusive = false,
            saveState = false,
        )

        // navigateUp runs only if popping to the kept landing route succeeded; with no controller
        // the result is null.
        poped && it.navigateUp()
    }
}

private fun SecondaryButtonLambda(
    viewModel: VasViewModel,
    navController: NavHostController,
) {
    viewModel.actionState.value = 0
    navController.popBackStack()
}

private fun ReportAProblemLambda(
    viewModel: VasViewModel,
    navController: NavHostController?,
) {
    viewModel.actionState.value = 0
    navController?.let {
        it.popBackStack()
    }
}
