package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute

/**
 * The dot shows active only when status is exactly "active", so a null response or any other value
 * shows inactive. Taps open the SIM detail screen.
 */
fun SimInfoItem(
    response: ProfileResponse?,
    navController: NavHostController,
): @Composable() (LazyItemScope.() -> Unit) = {

    Spacer(Modifier.height(6.dp))

    val simNumber = response?.msisdn
    val ageOfNetwork = response?.ageOfNetwork

    val isActive = response?.status == "active"

    SimInfoRow(ageOfNetwork, isActive, simNumber) { navController.navigate(SimInfoRoute.SimDetailRoute) }
}
