/*
 * Turns the profile stream and the two roaming balance streams into one stream of the roaming main
 * balance for an offer. combine emits only after all three sources have emitted once, then
 * recomputes on every later emission. Each time, it hands the pay type and the offer's USD flags
 * to GetRoamingBalanceUseCase.buildRoamingBalance.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetRoamingBalanceFlowUseCase(
    private val profileRepository: ProfileRepository,
    private val roamingRepository: RoamingRepository,
    private val getRoamingBalanceUseCase: GetRoamingBalanceUseCase,
) {

    operator fun invoke(offer: Offer?): Flow<MainBalance?> = combine(
        profileRepository.profileFlow(),
        roamingRepository.balance,
        roamingRepository.usdBalance,
    ) { response: ProfileResponse?, response1: BalanceResponse?, response2: BalanceResponse? ->
        val isUsd = offer?.price?.isUsd == true
        val isPrepaid = response?.paytype == PayType.prepaid
        getRoamingBalanceUseCase.buildRoamingBalance(
            isUsd,
            isPrepaid,
            response1,
            response2,
            offer?.isUsdCategoryPack == true,
        )
    }
}
