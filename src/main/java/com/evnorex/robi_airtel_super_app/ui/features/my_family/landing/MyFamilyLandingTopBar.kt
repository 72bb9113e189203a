/*
 * Draws the family management top bar with the brand background painter, the landing actions and a
 * localized title. Its back button runs a home navigation action built from the given controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction

@Composable
private fun MyFamilyLandingTopBar(navController: NavHostController) {
    TopAppBar(
        title = stringResource(R.string.my_family_management),
        background = TopAppBars.backgroundPainter(),
        actions = { MyFamilyLandingTopBarActions() },
        onBackButtonClick = remember(navController) { HomeNavigationAction(navController = navController, 11) }
    )
}
