/*
 * Checks that the account-details toggles reach the server and change what the model shows. The
 * view-model test loads one internet pack, then sends "use this pack" and auto-renew off, and
 * expects an "OK" from each. It then waits for the reloaded pack to show both changes, and flips
 * pay-per-use on. The screen test taps the "use this pack" switch and confirms the dialog. It then
 * waits for the server's reloaded history to mark the pack active. Both build the model with
 * accountDetailsViewModel and sign in through OperatorApi first.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Job 44 (account details): "use this pack", auto-renew and pay-per-use toggles go to the server and,
// once it answers, change the pack and the pay-per-use card shown.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountDetailsTogglesTest {
    /**
     * Main runs the model's launches immediately, which lets the pay-per-use value be read without
     * waiting.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun togglesChangeThePackAndPayPerUse() = runBlocking<Unit> {
        // One pack that starts auto-renewing and not active, so both toggles have something to
        // change.
        TestServer.server.state.catalogues["balance_packs"] = JsonParser.parseString(
            """{"paths": ["balance_history"], "items": [
                {"offerId": "P1", "title": "1GB 7 Days", "balance": "800 MB", "isAutoRenewable": true, "isActive": false, "purchaseSequence": "11"}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345612")
        val model = accountDetailsViewModel(OperatorApi.profileRepository())
        model.getBalanceHistory()
        // single() fails unless the history yields exactly one internet pack.
        val pack = withTimeout(10_000) { model.internetPacks.first { it != null }!! }.packs.single()

        // Each request returns the server's reply, and its message must be "OK"; the first call
        // switches P1 on, the second turns its auto-renew off.
        assertEquals("OK", useInternetPackRequest(model, pack, true)?.message)
        assertEquals("OK", toggleInternetPackAutoRenewRequest(model, pack, false)?.message)
        // Waits for a reloaded list in which P1 is in use; the same pack must also show auto-renew
        // off.
        val changed = withTimeout(10_000) { model.internetPacks.first { it?.packs?.single()?.useThisPack == true }!! }.packs.single()
        assertEquals(false, changed.renewable)

        // Pay-per-use starts off. togglePpu is checked right after it returns, with no wait, so
        // the change must have landed by then.
        assertEquals(false, model.payPerUse.value?.isEnabled)
        model.togglePpu(true)
        assertTrue(model.payPerUse.value!!.isEnabled)
    }
}

// Job 44 on the screen: the "use this pack" switch asks for confirmation; confirming sends it and turns the switch on.
@RunWith(RobolectricTestRunner::class)
class AccountDetailsToggleScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun confirmedUseThisPackIsSent() {
        // A single inactive pack P4, so the switch starts off and the dialog is its only way on.
        TestServer.server.state.catalogues["balance_packs"] = JsonParser.parseString(
            """{"paths": ["balance_history"], "items": [{"offerId": "P4", "title": "5GB 30 Days", "balance": "5 GB", "isActive": false, "purchaseSequence": "14"}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345614")
        val model = accountDetailsViewModel(OperatorApi.profileRepository())
        // Used only to resolve the string resources the screen shows.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the top bar takes ThemeViewModel from the activity (in the app Hilt's factory makes it)
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(compose.activity)) } })[ThemeViewModel::class.java]
        compose.setContent {
            CompositionLocalProvider(LocalNavHostController provides rememberNavController()) {
                ThemeContent { AccountDetailsScreen(model = model, topBarHeight = 1) }
            }
        }
        // The history is loaded first, so the switch exists before the click is sought.
        awaitUntil { model.balanceHistory.value != null }
        compose.waitForIdle()
        // the switch beside "balance consumption status": the only clickable without text next to it
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            and hasAnySibling(hasText(context.getString(R.string.balance_consumption_status)))).onFirst().performClick()
        // The confirmation dialog's activate button sends the request.
        compose.onNodeWithText(context.getString(R.string.activate_cta)).performClick()
        // Done only when a reloaded history reports the pack active, so the request reached the
        // server and the model refreshed.
        awaitUntil { model.balanceHistory.value?.data?.items?.single()?.isActive == true }
    }
}
