/*
 * Turns the latest balance and profile into one analytics bundle and sends it as a "balance" event
 * to four analytics targets. The repository's two flows are combined, skipped while either side is
 * null, and deduplicated by content. A coroutine started in the constructor on the injected scope
 * collects the result for as long as that scope lives, so creating the class is enough to start
 * tracking.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import java.util.Date
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@Singleton
class AnalyticsUseCase(
    profileRepository: ProfileRepository,
    private val analyticsManager: AnalyticsManager,
    private val scope: CoroutineScope
) {

    /**
     * A new bundle goes out only when some key's value differs from the last one sent. Bundle has
     * no content equality, so the comparison walks the keys by hand.
     */
    val profileBalanceAnalyticsFlow: Flow<Bundle> =
        combine(profileRepository.observeBalance(), profileRepository.observeProfileChanges()) { balance, profile ->
            if (balance == null) return@combine null
            if (profile == null) return@combine null

            // Prepaid accounts report the main account's balance; any other pay type reports
            // availableBalance.
            val mobileBalance = if (profile.paytype == PayType.prepaid) {
                balance.main?.balance
            } else {
                balance.availableBalance
            }
            val dataValidity = balance.data
            val minutesValidity = balance.voice
            val mobileValidity = balance.main

            val bundle = bundleOf(
                Pair("mobile_balance", mobileBalance),
                Pair("data", dataValidity?.balance),
                Pair("data_unit", dataValidity?.unit),
                Pair("min", minutesValidity?.balance),
                Pair("data_validity", dataValidity?.rawTimeStamp.secondsToDate()),
                Pair("min_validity", minutesValidity?.rawTimeStamp.secondsToDate()),
                Pair("start_date", null), // TODO: i need to check for their null handle approach
                Pair("balance_validity", if (profile.paytype == PayType.prepaid) {
                    mobileValidity?.rawDate
                } else null),
                Pair("mobile_balance_validity", if (profile.paytype == PayType.prepaid) {
                    mobileValidity?.rawTimeStamp.secondsToDate()
                } else null)
            )

            return@combine bundle
        }.filterNotNull().distinctUntilChanged { old, new ->
            old.keySet() == new.keySet() && old.keySet().all { old.get(it) == new.get(it) }
        }

    init {
        scope.launch {
            // collectLatest cancels the block still running for an older bundle once a newer one
            // arrives.
            profileBalanceAnalyticsFlow.collectLatest { balanceData ->
                analyticsManager.trackEvent(
                    "balance",
                    listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    balanceData,
                )
            }
        }
    }

}

/**
 * Treats the value as seconds since the epoch and scales it to the milliseconds Date expects, so
 * 90 becomes Date(90000); null stays null.
 */
fun Long?.secondsToDate(): Date? = if (this == null) null else Date(this * 1000)
