/*
 * Wraps a roaming status fetch in a suspend lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

/**
 * Each call runs fetchRoamingStatus on the captured view model.
 */
internal fun RoamingPackDetailsLoader(roamingPackDetailsViewModel: RoamingPackDetailsViewModel): suspend () -> Unit = {
    roamingPackDetailsViewModel.fetchRoamingStatus()
}
