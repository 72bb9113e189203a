/*
 * Hosts PaymentInitiateScreen as the "pay" start destination of a NavHost that also has "done" and
 * "failed" routes, and checks where each initiate response sends it. A "direct" response needs no
 * page and moves straight to the success link. A "redirect" response shows a WebView.
 * payThroughGateway feeds that WebView's client a series of gateway addresses, as if the page had
 * navigated to them, and then returns the controller so the test can check its route. Each test
 * stores a ThemeViewModel in the activity and provides analytics through LocalAnalyticsManager
 * before setting content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator.PaymentInitiateScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed.RechargeFailedScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import kotlinx.coroutines.flow.flowOf
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Views

// Job 46 (payment-gateway hand-off): a "direct" initiate answer needs no gateway page, so the screen
// leaves itself and opens the success link it was given.
@RunWith(RobolectricTestRunner::class)
class PaymentHandOffTest {
    /**
     * The rule's activity owns the ViewModelStore that receives the ThemeViewModel in each test.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * LocaleProvider.instance is shared static state. It is set before every test so screens built
     * afterwards find a provider.
     */
    @Before
    fun locale() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    /**
     * trackEvent does nothing, so every analytics slot filled with noSend records nothing.
     */
    private val noSend = object : AnalyticsService {
        override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {}
    }
    /**
     * This remote config fetches nothing, reports every feature off and gives no config.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun fetchAndActivate() = false
        override fun isFeatureEnabled(sdkIdentifier: String) = false
        // The kill switch is reported on for every event identifier.
        override fun isKillSwitchOn(eventIdentifier: String) = true
        override fun observeRemoteConfig() = flowOf<SdkConfig?>(null)
    }

    @Test
    fun aDirectPaymentOpensTheSuccessLink() {
        // The second analytics slot is built over the remote config above; the other five slots
        // send nothing.
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend)
        // Indexing the provider creates the ThemeViewModel and keeps it in the activity's store
        // before composition begins.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]
        // nav is lateinit because it is assigned inside composition. It is read only after
        // setContent has composed once.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            CompositionLocalProvider(LocalRootNavHostController provides nav, LocalAnalyticsManager provides analytics) {
                NavHost(nav, startDestination = "pay") {
                    composable("pay") {
                        // The response has invoice "inv-1" and response type "direct", with no
                        // redirect address, so no gateway page is needed.
                        PaymentInitiateScreen(
                            modifier = Modifier,
                            response = RechargeInitiateResponse(invoiceId = "inv-1", responseType = "direct"),
                            destination = RechargeRoute.DefaultDestinationRoute,
                            successLink = "done",
                            fallbackLink = "failed",
                            title = "Pay",
                        )
                    }
                    // The target routes are empty, because the test checks only which route
                    // becomes current.
                    composable("done") {}
                    composable("failed") {}
                }
            }
        }
        // This is the assertion. It passes once the current route is "done" and times out after 5
        // seconds otherwise.
        compose.waitUntil(5_000) { nav.currentDestination?.route == "done" }
    }

    // Job 46: on its way back to the success address the gateway page passes an address with a space in it (not a
    // strict URI); the payment goes on and the success link opens.
    @Test
    fun aGatewayAddressWithASpaceIsPassedOver() {
        // The addresses resolve to gateway + "/otp?note=Mobile recharge" and then gateway +
        // "/success". Uri.parse accepts the space without checking it, so the string reaches the
        // client unchanged.
        val nav = payThroughGateway("inv-2", listOf("otp?note=Mobile recharge", "success")) {}
        compose.waitUntil(5_000) { nav.currentDestination?.route == "done" }
    }

    // Job 46 with job 68: the gateway returns to the failure address of a roaming activation payment; the failure link
    // opens the roaming recharge's failure screen, which says that the recharge failed.
    @Test
    fun aGatewayFailureOpensTheRoamingFailureScreen() {
        // the gateway's own page first, then its failure address
        val nav = payThroughGateway("inv-3", listOf("otp", "failed")) {
            // Whatever the "failed" route shows comes from this lambda, so the assertion below
            // reads this screen's text.
            RechargeFailedScreen("inv-3", 500, "bdt", "rahman@example.com", "8801814568001", "650")
        }
        // Reaching "failed" shows that the gateway's failure address was mapped to the fallback
        // link.
        compose.waitUntil(5_000) { nav.currentDestination?.route == "failed" }
        // assertExists throws unless a node with exactly this text is in the tree.
        compose.onNodeWithText("Recharge failed").assertExists()
    }

    // the payment's gateway page (at pay.example/<invoice>) goes to each of its own addresses in turn; "failed" shows
    // the given failure content
    private fun payThroughGateway(invoice: String, addresses: List<String>, failed: @Composable () -> Unit): NavHostController {
        // The analytics setup matches the direct test's: the second slot is built over the remote
        // config and the rest send nothing.
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend)
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]
        // For invoice "inv-2", the gateway is the pay.example base followed by "/inv-2". Every
        // address the test feeds is built under it.
        val gateway = "https://pay.example/$invoice"
        // The success, failed and cancel addresses are the gateway plus "/success", "/failed" and
        // "/cancel", so fed addresses ending in those words match them.
        val response = RechargeInitiateResponse(invoiceId = invoice, responseType = "redirect", redirectUrl = gateway,
            successUrl = "$gateway/success", failedUrl = "$gateway/failed", cancelUrl = "$gateway/cancel")
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            CompositionLocalProvider(LocalRootNavHostController provides nav, LocalNavHostController provides nav, LocalAnalyticsManager provides analytics) {
                NavHost(nav, startDestination = "pay") {
                    // The arguments are positional: "done" is the success link and "failed" is the
                    // fallback link.
                    composable("pay") { PaymentInitiateScreen(Modifier, response, RechargeRoute.DefaultDestinationRoute, "done", "failed", "Pay") }
                    composable("done") {}
                    composable("failed") { failed() }
                }
            }
        }
        // Waiting for idle lets the screen create and attach its WebView before the lookup below.
        compose.waitForIdle()
        // single() throws unless exactly one WebView is found.
        val web = Views.all().filterIsInstance<WebView>().single()
        // Each short address is put under the gateway; for example "otp" becomes gateway + "/otp".
        // They are fed in list order.
        for (url in addresses.map { "$gateway/$it" }) {
            // Robolectric's shadow exposes the WebViewClient the screen installed. Calling its
            // shouldOverrideUrlLoading stands in for the page navigating, and the returned Boolean
            // is ignored.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                // Each request is described as a main-frame redirect, made without a gesture,
                // using GET with no headers.
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
            // Waiting for idle lets any navigation started by this address settle before the next
            // address is fed.
            compose.waitForIdle()
        }
        // The controller is returned so each test can wait on its current route.
        return nav
    }
}
