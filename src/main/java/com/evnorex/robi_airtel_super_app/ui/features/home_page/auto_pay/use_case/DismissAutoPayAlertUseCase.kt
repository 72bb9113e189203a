/*
 * Records an auto-pay alert dismissal under the profile's number and today's date, and flags the
 * whole day when the alert list is empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

class DismissAutoPayAlertUseCase(
    private val profileRepository: ProfileRepository,
    private val preferenceStorage: PreferenceStorage,
) {
    suspend operator fun invoke(
        alertId: String,
        alert: List<Any?>,
    ) {
        // Takes only the current profile; a null profile yields an empty number.
        val profile = profileRepository.profileFlow().first()
        val msisdn = profile?.msisdn ?: ""
        // The English locale keeps the date's digits Western on any device.
        val todayDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        preferenceStorage.addDismissedAutoPayAlertId(
            serviceType = msisdn,
            accountNo = todayDate,
            alertId = alertId,
        )

        // An empty list marks the whole day as dismissed
        if (alert.isEmpty()) {
            // The single alert id is still stored before this day-wide flag.
            preferenceStorage.setAllAlertsDismissedForToday(msisdn, todayDate)
        }
    }
}
