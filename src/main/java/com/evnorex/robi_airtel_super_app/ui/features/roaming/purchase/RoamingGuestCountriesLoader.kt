/*
 * Wraps a roaming data load in a suspend lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel

/**
 * Each call runs loadRoamingData on the captured view model.
 */
internal fun RoamingGuestCountriesLoader(roamingViewModel: RoamingViewModel): suspend () -> Unit = {
    roamingViewModel.loadRoamingData()
}
