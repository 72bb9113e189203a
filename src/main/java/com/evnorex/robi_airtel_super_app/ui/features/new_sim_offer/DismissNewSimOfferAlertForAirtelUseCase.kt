/*
 * Marks the new-SIM offer alert as dismissed for today by reading the current profile's number
 * once and storing it with today's date in preference storage.
 */
package com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

class DismissNewSimOfferAlertForAirtelUseCase(
    private val profileRepository: ProfileRepository,
    private val preferenceStorage: PreferenceStorage
) {
    suspend operator fun invoke() {
        val msisdn = profileRepository.profileFlow().first()?.msisdn ?: ""
        // Same pattern and locale as the check in GetShouldShowNewSimOfferCardUseCase, so the
        // stored day matches the day looked up there.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

        preferenceStorage.setNewSimOfferAlertDismissed(msisdn, today)
    }

}
