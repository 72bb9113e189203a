package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

// Supplies the screen's NavHostController from within composition.
internal val CountryDetailsScreenImplNavController: @Composable () -> NavHostController = {
    rootNavHostController()
}
