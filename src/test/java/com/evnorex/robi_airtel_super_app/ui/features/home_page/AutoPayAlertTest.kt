/*
 * Checks the auto-pay alerts on the home profile model. The account is signed in and its profile
 * loaded, the main repository forwards to the profile repository, and a proxy auto-pay repository
 * returns two alerts while counting its calls. Loading shows both, each dismissal drops the front
 * alert, and dismissing the last turns the state Empty; a second load the same day must stay Empty
 * and leave the call count at 1.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.os.Looper
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AlertType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlert
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlertResponse
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case.DismissAutoPayAlertUseCase
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case.GetAutoPayAlertUseCase
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitUntil

// Job 34 (auto-pay alert under the profile header): the server's alerts are shown one at a time; dismissing the last
// one hides the alerts for the rest of the day without asking the server again.
@RunWith(RobolectricTestRunner::class)
class AutoPayAlertTest {
    @Test
    fun alertsAreDismissedForTheDay() {
        // Signs the number in and loads its profile from the server, so the use cases and the
        // forwarding proxy below have a profile to work with.
        OperatorApi.signIn("01812345634")
        val profile = OperatorApi.profileRepository()
        runBlocking { profile.getProfile(true) }
        // A MainRepository call whose method the profile repository also has is forwarded to it,
        // with null args replaced by an empty array; any other call answers null.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            if (method.declaringClass.isInstance(profile)) method.invoke(profile, *(args ?: emptyArray())) else null
        } as MainRepository
        var asked = 0
        // Two alerts of different types; their order matters, because each dismissal removes the
        // front one.
        val alerts = listOf(AutoPayAlert(null, "Set up auto pay", AlertType.AUTO_PAY_SET_UP), AutoPayAlert(null, "Auto pay failed", AlertType.AUTO_PAY_FAILED))
        val autoPay = Proxy.newProxyInstance(AutoPayRepository::class.java.classLoader, arrayOf(AutoPayRepository::class.java)) { _, method, _ ->
            if (method.name == "getAutoPayAlert") AutoPayAlertResponse(alerts).also { asked++ } else null
        } as AutoPayRepository
        val preferences = OperatorApi.preferences()
        val viewModel = HomeProfileViewModel(
            main, preferences, GetAutoPayAlertUseCase(autoPay, profile, preferences), DismissAutoPayAlertUseCase(profile, preferences),
        )
        // Alerts load asynchronously, so the test polls until the state becomes Success.
        viewModel.loadAutoPayAlerts()
        awaitUntil { viewModel.uiStateFlow.value is AutoPayAlertUiState.Success }
        assertEquals(alerts, (viewModel.uiStateFlow.value as AutoPayAlertUiState.Success).alerts)
        runBlocking { viewModel.dismissCurrentAlert() }
        // The first dismissal leaves only the second alert.
        assertEquals(alerts.drop(1), (viewModel.uiStateFlow.value as AutoPayAlertUiState.Success).alerts)
        runBlocking { viewModel.dismissCurrentAlert() }
        // Dismissing the last alert gives Empty, not a Success with an empty list.
        assertEquals(AutoPayAlertUiState.Empty, viewModel.uiStateFlow.value)

        // Loading again: the main looper is run 25 times with 20 ms pauses, about half a second,
        // for any queued work to finish; the state must stay Empty and the server must have been
        // asked only once.
        viewModel.loadAutoPayAlerts()
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(AutoPayAlertUiState.Empty, viewModel.uiStateFlow.value)
        assertEquals(1, asked)
    }
}
