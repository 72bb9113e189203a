/*
 * Fetches the recharge terms and, on success, opens the terms screen before returning. load
 * suspends, so it must run in a coroutine. navigate is called from whatever context that coroutine
 * resumes on after the fetch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.TncResponse
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/**
 * Fetches the terms and conditions and, when present, navigates to
 * [PackDetailsRoute.TermsAndConditionsRoute]. Returns the fetched [TncResponse].
 */
internal class PayNowSectionTncLoader(
    private val amountRechargeViewModel: AmountRechargeViewModel,
    private val navController: NavHostController,
    private val tncPageTitle: String,
) {
    suspend fun load(): TncResponse? {
        val response = amountRechargeViewModel.billingRepository.getRechargeTnc()
        // A null response skips navigation, and the caller gets null back.
        if (response != null) {
            // The response's title and content go into the route unchanged, alongside the caller's
            // page title.
            navController.navigate(
                PackDetailsRoute.TermsAndConditionsRoute(
                    title = tncPageTitle,
                    tncTitle = response.title,
                    points = response.content,
                )
            )
        }
        return response
    }
}
