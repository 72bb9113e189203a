/*
 * Builds one HomePageScreenCallBackCoroutine from the CSO and balance view models and installs
 * that same instance as both the campaign popup's claim callback and the CSO location-claim
 * callback, so either event refreshes CSO and balances.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignPopupViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import kotlinx.coroutines.CoroutineScope

class HomePageScreenSetupCoroutine(
    private val campaignPopupViewModel: CampaignPopupViewModel?,
    private val csoViewModel: CsoViewModel,
    private val balanceViewModel: HomeBalanceViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Initialize campaign popup callback
        val callback = HomePageScreenCallBackCoroutine(csoViewModel, balanceViewModel)
        // When the campaign popup view model is null, only the CSO hook is set.
        campaignPopupViewModel?.let { it.claimCallback = callback }
        csoViewModel.onLocationClaimed =  callback
    }
}
