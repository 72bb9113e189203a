/*
 * Asks the home profile view model to load auto-pay alerts each time it is invoked, with no state
 * of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import kotlinx.coroutines.CoroutineScope

class HomePageScreenProfileCoroutine(
    private val profileViewModel: HomeProfileViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        profileViewModel.loadAutoPayAlerts()
    }
}
