/*
 * Emits whether the new-SIM offer card should show: true only while the main balance marks the
 * user eligible and no dismissal is stored for the current number under today's date.
 */
package com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GetShouldShowNewSimOfferCardUseCase(
    private val profileRepository: ProfileRepository,
    private val preferenceStorage: PreferenceStorage
) {
    operator fun invoke(): Flow<Boolean> {
        // Null profiles and null numbers are dropped, so nothing is emitted until a number is
        // known.
        val msisdn = profileRepository.profileFlow().mapNotNull {
            it?.msisdn
        }

        val isEligible = profileRepository.observeMainBalance().map {
            it?.isEligibleForNewSimOffer == true
        }

        // Computed once per invoke, so a flow kept open past midnight keeps checking the earlier
        // day's dismissal.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

        // Re-evaluate the dismissed state whenever the active number changes
        return msisdn.flatMapLatest { msisdn ->
            combine(
                isEligible, preferenceStorage.isNewSimOfferAlertDismissedFlow(msisdn, today)
            ) { isEligible, isNewSimOfferAlertDismissed ->
                isEligible && !isNewSimOfferAlertDismissed
            }
        }
    }
}
