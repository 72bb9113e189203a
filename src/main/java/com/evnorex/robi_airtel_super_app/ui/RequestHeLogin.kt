/*
 * Tries HE login for testMsisdn within heLoginTimeoutSec seconds and reports the outcome on
 * loginSessionState. The repository call runs under withTimeoutOrNull. A response leads to an
 * auto_login analytics event and a LoggedIn state of type HE. A timeout or a failed request leads
 * to LoggedOut(false).
 */
package com.evnorex.robi_airtel_super_app.ui

import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun LoginViewModel.requestHeLogin(
    heLoginTimeoutSec: Int,
    testMsisdn: String
) {
    var loginResponse: LoginResponse? = null

    // Seconds become milliseconds, so 5 gives 5000 ms. An exception is caught inside the block,
    // which then returns Unit after the 500 ms delay, so only a timeout makes result null.
    val result = withTimeoutOrNull(heLoginTimeoutSec * 1000L) {
        try {
            loginResponse = mainRepository.requestPasswordReset(testMsisdn)
        } catch (e: Exception) {
            logMessage(e)
            delay(500L)
        }
    }

    // A timeout emits LoggedOut here; a failed request emits LoggedOut below.
    if (result == null) {
        loginSessionState.emit(
            LoginSessionStates.LoggedOut(false)
        )
        return
    }

    // Check if login was successful
    if (loginResponse != null) {
        analyticsManager.trackEvent(
            "auto_login", listOf(
                AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok
            ), bundleOf()
        )
        loginSessionState.emit(
            LoginSessionStates.LoggedIn(
                loginResponse?.isFirstLogin == true,
                loginResponse?.isChildAccount == true,
                LoginTypes.HE,
                false
            )
        )
    } else {
        loginSessionState.emit(
            LoginSessionStates.LoggedOut(false)
        )
    }
}
