/*
 * Renders the home balance composables in a Compose test activity, backed by an account on the
 * test server. showBalanceSection sets that account's balance and extra profile facts, signs in,
 * loads the profile, builds the view models inside the activity's ViewModel store and sets the
 * content. Each test passes a wrapper that places the content under its own navigation setup. One
 * test waits for the balance on three nodes; the other follows Pay bill and Pay now to a recharge
 * destination and reads the route's arguments as text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.OtherBalanceCardScreen
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Job 33: the home tab's balance cards (main balance, internet, minutes) show the balance the stand-in server holds.
@RunWith(RobolectricTestRunner::class)
class HomeBalanceTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * An analytics service that drops every event.
     */
    private val noSend = object : AnalyticsService {
        override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {}
    }
    /**
     * Remote config with every feature off and every kill switch on, whose observed config is a
     * single null.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun fetchAndActivate() = false
        override fun isFeatureEnabled(sdkIdentifier: String) = false
        override fun isKillSwitchOn(eventIdentifier: String) = true
        override fun observeRemoteConfig() = flowOf<SdkConfig?>(null)
    }

    /**
     * Builds T with make through a factory and stores it in the activity's ViewModelProvider; if a
     * T is already stored there, that one is returned and make is not called.
     */
    private inline fun <reified T : ViewModel> put(noinline make: () -> T) =
        ViewModelProvider(compose.activity, viewModelFactory { initializer { make() } })[T::class.java]

    /** Signs [msisdn] in on the stand-in server (with [profile] facts added) and sets the balance section's content, inside [screen]. */
    private fun showBalanceSection(msisdn: String, balance: Double, profile: Map<String, Any>, screen: @Composable (@Composable () -> Unit) -> Unit) {
        // The shared LocaleProvider instance is set before anything is composed.
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        // The server keys accounts with "88" in front of the local number, so "01812345621"
        // becomes "8801812345621"; signing in below uses the number without it.
        val account = TestServer.server.state.account("88$msisdn")
        account.balance = balance
        // Each value goes through Gson's toJsonTree, so 499.2 stays a JSON number and "postpaid" a
        // JSON string.
        profile.forEach { (k, v) -> account.profile.add(k, Gson().toJsonTree(v)) }
        OperatorApi.signIn(msisdn)
        val profiles = OperatorApi.profileRepository()
        // The profile is fetched once, with true passed, before any content is set.
        runBlocking { profiles.getProfile(true) }
        // the main repository's balance and profile are the profile repository's; the app guide's settings flow has no settings
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            if (method.declaringClass.isInstance(profiles)) method.invoke(profiles, *(args ?: emptyArray())) else MutableStateFlow(null)
        } as MainRepository
        // The Adjust service gets the remote config above; the other five service slots all get
        // noSend.
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(compose.activity, remoteConfig), noSend, noSend, noSend, noSend)
        // kept in the activity's store, so closing the activity at the end cancels their work
        val model = put { HomeBalanceViewModel(main, analytics) }
        // The app-guide model is built as well, since MainBalanceSection takes it as an argument.
        val guider = put { HomeAppGuiderViewModel(dashboardRepository(), PreferenceStorage(compose.activity), main) }
        put { ThemeViewModel(PreferenceStorage(compose.activity)) }

        // screen decides where the balance column sits, so each test can put it inside its own
        // navigation setup.
        compose.setContent {
            CompositionLocalProvider(LocalAnalyticsManager provides analytics) {
                ThemeContent {
                    screen {
                        Column {
                            // The app-guide state manager starts with an empty list and empty
                            // callbacks.
                            MainBalanceSection(Modifier, model, AppGuideStateManager(arrayListOf(), {}, {}), guider, false) {}
                            OtherBalanceCardScreen(viewModel = model)
                        }
                    }
                }
            }
        }
    }

    @Test
    fun theCardsShowTheServersBalance() {
        // This number ends in 21 and the other test's in 22, so the two tests use different server
        // accounts.
        showBalanceSection("01812345621", 321.5, emptyMap()) { content ->
            CompositionLocalProvider(LocalRootNavHostController provides rememberNavController()) { content() }
        }
        // the main card, the internet cell and the minutes cell each show the server's 321.5
        compose.waitUntil(10_000) { compose.onAllNodesWithText("321.5", substring = true).fetchSemanticsNodes().size >= 3 }
    }

    // Job 33, the pay-bill sheet: a postpaid user's "Pay bill" opens the billing options; "Pay now" on this month's bill
    // opens the recharge landing page with the bill rounded up.
    @Test
    fun payBillOpensRechargeWithThisMonthsBill() {
        // The profile marks the account postpaid with a total bill of 499.2.
        showBalanceSection("01812345622", 0.0, mapOf("paytype" to "postpaid", "total_bill" to 499.2)) { content ->
            val nav = rememberNavController()
            CompositionLocalProvider(LocalRootNavHostController provides nav) {
                NavHost(nav, startDestination = "home") {
                    composable("home") { content() }
                    // The recharge landing destination only prints the amount and recharge type
                    // from its route's landing model, so the test can find them as text.
                    composable<RechargeRoute.RechargeLandingRoute>(typeMap = RechargeRoute.RechargeLandingRoute.typeMap) { entry ->
                        val model = entry.toRoute<RechargeRoute.RechargeLandingRoute>().landingModel
                        Text("landing ${model.amount} ${model.rechargeType}")
                    }
                }
            }
        }
        // Each click waits first for its target to appear, since the sheet and its button show up
        // only after recomposition.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Pay bill").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pay bill").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Pay now").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pay now").performClick()
        // 499.2 rounded up is 500 and the recharge type is "paybill_total", giving the text
        // "landing 500 paybill_total".
        compose.waitUntil(10_000) { compose.onAllNodesWithText("landing 500 paybill_total").fetchSemanticsNodes().isNotEmpty() }
    }
}
