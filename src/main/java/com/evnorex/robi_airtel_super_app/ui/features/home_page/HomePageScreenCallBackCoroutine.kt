/*
 * Wraps two refreshes in a suspend function value so it can be stored as a callback: the CSO view
 * model refreshes first, then balances with forceRefresh true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel

class HomePageScreenCallBackCoroutine(
    private val csoViewModel: CsoViewModel,
    private val balanceViewModel: HomeBalanceViewModel,
) : suspend () -> Unit{
    override suspend operator fun invoke(){
        csoViewModel.refresh()
        balanceViewModel.refresh(forceRefresh = true)
    }
}
