/*
 * Decides whether to show an auto-pay alert and returns the server response trimmed to alerts not
 * dismissed today, or null. It reads the profile flow for the number and employee flag and stored
 * login data for the child-account flag, then checks today's dismissals in preference storage
 * before calling the repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetAutoPayAlertUseCase(
    private val autoPayRepository: com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository,
    private val profileRepository: com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository,
    private val preferenceStorage: com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
) {
    suspend operator fun invoke(isAutoPayEnabled: Boolean): com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlertResponse? {
        // Suspends until the profile flow emits a non-null msisdn; the flow is collected again
        // below for isEmployee.
        val mobile = profileRepository.profileFlow().map { it?.msisdn }.filterNotNull().first()
        val isChildAccount = preferenceStorage.getLoginResponse()?.isChildAccount == true
        val isEmployee = profileRepository.profileFlow().map { it?.isEmployee }.filterNotNull().first()
        val shouldSkip = isChildAccount || isEmployee

        if (shouldSkip) return null

        // Dismissals are keyed by mobile and this yyyy-MM-dd date, so they reset each day.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(java.util.Date())

        val dismissedIds = preferenceStorage.getDismissedAutoPayAlertIds(mobile, today).first()

        // The all-dismissed check runs only when some id is recorded, and can skip the network
        // call.
        if (dismissedIds.isNotEmpty()) {
            val allDismissed = preferenceStorage.allAlertsDismissedForToday(mobile, today)
            if (allDismissed) return null
        }

        val response = autoPayRepository.getAutoPayAlert(isAutoPayEnabled) ?: return null

        val allAlerts = response.autoPayAlert?.filterNotNull() ?: emptyList()
        // Drop alerts whose type was dismissed today; alerts without a type are kept
        val filteredAlerts = allAlerts.filter { alert ->
            val typeName = alert.type?.name ?: return@filter true
            typeName !in dismissedIds
        }

        // An empty filtered list returns null, the same as having no alert.
        return if (filteredAlerts.isNotEmpty()) {
            response.copy(autoPayAlert = filteredAlerts)
        } else {
            null
        }
    }
}
