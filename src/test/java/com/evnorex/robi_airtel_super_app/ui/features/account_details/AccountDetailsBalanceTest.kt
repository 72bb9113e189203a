/*
 * Checks the account-details view model and screen against the test server's balance-history
 * catalogue. accountDetailsViewModel builds the model from a real profile repository, a
 * MainRepository that forwards every call to that same repository, and the account repository. The
 * view-model test seeds packs and a balance, signs in, loads the profile, starts the history and
 * rate-cutter loads, then waits on each state flow for its first non-null value. The screen test
 * renders AccountDetailsScreen around the same kind of model and looks for the pack's texts. Main
 * is swapped for an unconfined test dispatcher around each view-model test.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PrepaidMainBalanceSectionUiData
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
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

/** The view model over the stand-in server; the main repository's balance and profile are the profile repository's. */
internal fun accountDetailsViewModel(profile: ProfileRepository): AccountDetailsViewModel {
    // Each call on the proxy runs the same Method on profile with the same arguments. A null args
    // array (a no-argument method) becomes an empty one so the spread works. The proxy answers
    // only what the profile object itself can run.
    val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
        method.invoke(profile, *(args ?: emptyArray()))
    } as MainRepository
    // The account repository comes from its own service graph; it shares only the stored login
    // with profile.
    return AccountDetailsViewModel(profile, main, OperatorApi.accountRepository())
}

// Job 43 (account details): the balance history gives the internet, minute and SMS packs; with the
// rate cutter and the prepaid profile it gives the main balance card.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountDetailsBalanceTest {
    /**
     * Work the model launches on Main runs at once on the calling thread, so each load starts
     * before the call returns.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real Main so the replacement does not leak into later tests.
     */
    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun packsAndMainBalanceComeFromTheBalanceHistory() = runBlocking<Unit> {
        // The catalogue answers the balance_history path with two packs. P1 is auto-renewing and
        // not active; P2 is active and not auto-renewing. The assertions below compare against
        // these fields.
        TestServer.server.state.catalogues["balance_packs"] = JsonParser.parseString(
            """{"paths": ["balance_history"], "items": [
                {"offerId": "P1", "title": "1GB 7 Days", "balance": "800 MB", "validityText": "2 days left", "subTitle": "of 1 GB", "isAutoRenewable": true, "isActive": false, "purchaseSequence": "11"},
                {"offerId": "P2", "title": "100 Min", "balance": "40 Min", "validityText": "5 days left", "subTitle": "of 100 Min", "isAutoRenewable": false, "isActive": true, "purchaseSequence": "12"}]}"""
        ).asJsonObject
        // A balance of 100.0, which the rate-cutter card shows as "100.00".
        TestServer.server.state.account("8801812345611").balance = 100.0
        OperatorApi.signIn("01812345611")
        val profile = OperatorApi.profileRepository()
        val model = accountDetailsViewModel(profile)
        // Loaded before the history and rate cutter, so the prepaid profile is present when the
        // main balance card is derived.
        profile.getProfile(true)

        model.getBalanceHistory()
        model.getActiveCutterRate()

        // Waits up to 10 s for the first non-null emission; the two packs keep the catalogue's
        // order, P1 then P2.
        val internet = withTimeout(10_000) { model.internetPacks.first { it != null }!! }
        assertEquals(listOf("P1", "P2"), internet.packs.map { it.offerId })
        // The pack's fields are mapped from the catalogue: balance becomes used, subTitle becomes
        // limit, and isAutoRenewable becomes renewable.
        assertEquals("800 MB", internet.packs[0].used)
        assertEquals("of 1 GB", internet.packs[0].limit)
        assertTrue(internet.packs[0].renewable)
        // useThisPack follows isActive, so P1 gives false and P2 gives true.
        assertEquals(listOf(false, true), withTimeout(10_000) { model.expiryDate.first { it != null }!! }.packs.map { it.useThisPack })
        assertEquals(2, withTimeout(10_000) { model.balanceSummary.first { it != null }!! }.packs.size)
        // No !! here, because the type check below fails on null.
        val card = withTimeout(10_000) { model.mainBalanceSectionData.first { it != null } }
        assertTrue(card is PrepaidMainBalanceSectionUiData)
        assertEquals("100.00", card?.activeRateCutter?.balance)
    }
}

// Job 43, the screen: opened as the pay-per-use route opens it (list at the internet card), it shows the packs.
@RunWith(RobolectricTestRunner::class)
class AccountDetailsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun internetPacksAreShown() {
        // A single pack P3 with no section fields set.
        TestServer.server.state.catalogues["balance_packs"] = JsonParser.parseString(
            """{"paths": ["balance_history"], "items": [{"offerId": "P3", "title": "2GB 3 Days", "balance": "1.5 GB", "purchaseSequence": "13"}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345613")
        val model = accountDetailsViewModel(OperatorApi.profileRepository())
        // the top bar takes ThemeViewModel from the activity (in the app Hilt's factory makes it)
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(compose.activity)) } })[ThemeViewModel::class.java]
        // The screen reads LocalNavHostController, so a controller must be provided or composition
        // cannot find one.
        compose.setContent {
            CompositionLocalProvider(LocalNavHostController provides rememberNavController()) {
                ThemeContent { AccountDetailsScreen(model = model, topBarHeight = 1) }
            }
        }
        // The history is loaded first, so waitForIdle settles a composition that already has the
        // packs to draw.
        awaitUntil { model.balanceHistory.value != null }
        compose.waitForIdle()
        // the stand-in server answers every section with the catalogue's packs: internet and minutes show it
        compose.onAllNodesWithText("2GB 3 Days").onFirst().assertExists()
        compose.onAllNodesWithText("1.5 GB").onFirst().assertExists()
    }
}
