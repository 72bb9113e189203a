/*
 * Opens single legacy screens straight from their activities with Robolectric, each one signed in
 * as one number against the test server. The tests then check the screen's result, the intents it
 * starts, its views or the server's state. signIn runs before every test and sets up the app, a
 * token, the PIN, the API client and an online network. Web-view screens are driven by calling
 * their WebViewClient's onPageStarted with a chosen address, as if that page had begun to load.
 * Some tests use view models and repositories directly, and the last one rebuilds a screen from
 * saved state while the server is unreachable.
 */
package net.solroza.airtelsc

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.model.sports.SportsSubscriptionResponse
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.app_customization.AppCustomizationActivity
import net.solroza.airtelsc.ui.app_guide.AppGuideActivity
import net.solroza.airtelsc.ui.app_guide.VideoViewActivity
import net.solroza.airtelsc.ui.dashboard.DashboardViewModel
import net.solroza.airtelsc.ui.dashboard.shop.ShopFragment
import net.solroza.airtelsc.networking.repo.DashboardRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.ui.news_details.NewsDetailsActivity
import net.solroza.airtelsc.ui.app_settings.AppSettingsActivity
import net.solroza.airtelsc.ui.spend_control.SpendControlActivity
import net.solroza.airtelsc.ui.weather.WeatherActivity
import net.solroza.airtelsc.ui.customer_service.CustomerTicketDetailsActivity
import net.solroza.airtelsc.ui.customer_service.customer_ticket_list.CustomerTicketListActivity
import net.solroza.airtelsc.ui.instant_payments.addpayment.AddPaymentMethodsActivity
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsActivity
import net.solroza.airtelsc.ui.instant_payments.dashboard.list.InstantPaymentsListFragment
import net.solroza.airtelsc.ui.instant_payments.instant_payment_gateway.InstantPaymentGatewayActivity
import net.solroza.airtelsc.ui.referral.ReferralActivity
import net.solroza.airtelsc.ui.referral.invite.InviteFragment
import net.solroza.airtelsc.ui.secondary_account_mgmt.parent_number_mgmt.ParentManagementActivity
import net.solroza.airtelsc.ui.sports.SportsSubscriptionActivity
import net.solroza.airtelsc.ui.win.WinHostActivity
import net.solroza.airtelsc.utils.AppStateHelper
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.recharge_payment.port_wallet.PortWalletActivity
import net.solroza.airtelsc.ui.terms_n_conditions.TermsNConditionsActivity
import net.solroza.airtelsc.ui.y_consent.YConsentActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import testsupport.TestServer
import testsupport.awaitUntil

// Legacy screens that stand on their own, opened from their activity against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyScreensTest {
    /**
     * A getter, so the application context is looked up again on each use.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() {
        val server = TestServer.server
        AppManager.init(context)
        // The token is issued by the test server for 8801812345611, and GlobalVariable.pin holds
        // the same number without its leading 880.
        PreferenceManager.setAuthToken(server.state.issueToken("8801812345611"))
        GlobalVariable.pin = "1812345611"
        // Reset after the token and PIN are stored, so the screens' requests go out from a client
        // set up with this sign-in.
        ApiClient.reset()
        // the device is online (the screens check the active network's internet capability)
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            })
    }

    /** J05: agreeing to the terms reports acceptance to the caller. */
    @Test
    fun agreeingToTheTermsReturnsOk() {
        val screen = Robolectric.buildActivity(TermsNConditionsActivity::class.java).setup().get()

        // The click sets RESULT_OK and finishes the screen within the same call, so no looper
        // idling is needed before the checks.
        screen.findViewById<View>(R.id.agreeButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    /** J36: the mobile consent page coming back with resultCode=0 returns consent given. */
    @Test
    fun mobileConsentGivenReturnsOk() {
        val intent = Intent(context, YConsentActivity::class.java)
            .putExtra(YConsentActivity.ARG_URL_TO_LOAD, "https://consent.example/?service=vas")
            .putExtra(YConsentActivity.ARG_CONSENT_TYPE, YConsentActivity.CONSENT_TYPE_MOBILE)
        val screen = Robolectric.buildActivity(YConsentActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(R.id.webView)

        // setup() has already run onCreate, so the address from ARG_URL_TO_LOAD is loaded before
        // any page event is simulated.
        assertEquals("https://consent.example/?service=vas", shadowOf(web).lastLoadedUrl)
        // Only a page start is simulated. Its address carries resultCode=0, which the screen takes
        // as consent given and answers by finishing with RESULT_OK.
        shadowOf(web).webViewClient.onPageStarted(web, "https://consent.example/done?resultCode=0", null)

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    /** J22: the gateway's callback makes the screen verify the invoice; the server says unpaid, so no success. */
    @Test
    fun anUnpaidCheckoutIsNotReportedAsPaid() {
        val intent = Intent(context, PortWalletActivity::class.java)
            .putExtra("KEY_CHECKOUT_URL", "https://gateway.example/pay?invoice=INV1")
            .putExtra("KEY_CALLBACK_URL", "https://app.example/callback")
        val screen = Robolectric.buildActivity(PortWalletActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(R.id.webView)

        // A page start at the callback address, carrying the invoice number, makes the screen
        // verify INV1 with the server. Because the server reports it unpaid, the screen shows its
        // single-button popup instead of returning OK.
        shadowOf(web).webViewClient.onPageStarted(web, "https://app.example/callback?invoice=INV1", null)
        // The popup only appears once the verification answer is in, so the result code is read
        // after it shows.
        awaitUntil { screen.supportFragmentManager.findFragmentByTag("ShowSingleButtonPopUpDialog") != null }

        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** J22: a checkout opened without a callback address is not verified when its own page starts. */
    @Test
    fun aCheckoutWithoutCallbackIsNotVerifiedAtOnce() {
        val intent = Intent(context, PortWalletActivity::class.java).putExtra("KEY_CHECKOUT_URL", "https://gateway.example/pay?invoice=INV2")
        val screen = Robolectric.buildActivity(PortWalletActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(R.id.webView)

        // With no KEY_CALLBACK_URL given, the start of the checkout page itself must not trigger
        // verification.
        shadowOf(web).webViewClient.onPageStarted(web, "https://gateway.example/pay?invoice=INV2", null)
        // Idling the main looper lets any posted work run, so a missing LoaderDialogFragment
        // afterwards means verification was not merely delayed.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("LoaderDialogFragment")) // no verification started
    }

    /** J55: picking the default look saves it and hides the picture chooser. */
    @Test
    fun choosingTheDefaultThemeSavesIt() {
        val screen = Robolectric.buildActivity(AppCustomizationActivity::class.java).setup().get()

        // Choosing the custom option first makes the image card visible. That way the later GONE
        // check proves the default option hides the card, not that it never showed.
        screen.findViewById<View>(R.id.customOptionLayout).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cardChooseImage).visibility)
        screen.findViewById<View>(R.id.defaultOptionLayout).performClick()

        // The theme is read back through AppStateHelper, so the choice is checked where it is
        // stored and not only on screen.
        assertEquals("default", AppStateHelper.getTheme(screen))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cardChooseImage).visibility)
    }

    /** J67: the Win page opens its address; leaving it when asked to goes back to the dashboard. */
    @Test
    fun winPageOpensItsAddressAndReturnsHome() {
        val intent = Intent(context, WinHostActivity::class.java)
            .putExtra(WinHostActivity.KEY_WIN_URL, "https://win.example/play?token=T1")
            .putExtra(WinHostActivity.KEY_WIN_SHOULD_GO_TO_HOME, true)
        val screen = Robolectric.buildActivity(WinHostActivity::class.java, intent).setup().get()

        assertEquals("https://win.example/play?token=T1", shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // With KEY_WIN_SHOULD_GO_TO_HOME set to true, back starts DashboardActivity, named here by
        // class, and finishes this screen.
        screen.findViewById<View>(R.id.ivBack).performClick()

        assertEquals("net.solroza.airtelsc.ui.dashboard.DashboardActivity", shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /** J65: the sports packs are listed; picking one opens its consent page. */
    @Test
    fun pickingASportsPackOpensItsConsent() {
        val pack = SportsSubscriptionResponse.Pack("Daily", "https://consent.example/mobile", "https://consent.example/wifi")
        val intent = Intent(context, SportsSubscriptionActivity::class.java).putParcelableArrayListExtra("ARG_PACK_LIST", arrayListOf(pack))
        val screen = Robolectric.buildActivity(SportsSubscriptionActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no item views until it is measured and laid out; without this
        // step findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)

        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val consent = shadowOf(screen).nextStartedActivity
        assertEquals(YConsentActivity::class.java.name, consent.component!!.className)
        // The test accepts the pack's mobile address, its wifi address or an empty string as the
        // consent address passed on.
        assertTrue(consent.getStringExtra("ARG_URL_TO_LOAD") in listOf("", pack.mobileUrl, pack.wifiUrl))
    }

    /** J50: the linked parent accounts come from the server; a number linked to none lists none. */
    @Test
    fun parentManagementListsNoParentForAnUnlinkedNumber() {
        val screen = Robolectric.buildActivity(ParentManagementActivity::class.java).setup().get()

        // The list loads asynchronously. Waiting for SUCCESS makes the zero count reflect the
        // server's answer rather than a load that has not finished.
        awaitUntil { screen.viewModel.linkedParentListLiveData.value?.status == Status.SUCCESS }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** J22: a payment-method linking that comes back successful returns the linked account. */
    @Test
    fun linkingAPaymentMethodReturnsTheAccount() {
        val intent = Intent(context, InstantPaymentGatewayActivity::class.java)
            .putExtra("KEY_CHECKOUT_URL", TestServer.server.url() + "pay/LINK1")
            .putExtra("KEY_CALLBACK_URL", "https://app.example/link")
            .putExtra("KEY_CHECKOUT_PURPOSE", "PURPOSE_LINK_ACCOUNT")
        val screen = Robolectric.buildActivity(InstantPaymentGatewayActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(R.id.webView)

        // The callback query carries status=success, the account number and the method, and the
        // screen builds the returned PaymentAccount from them.
        shadowOf(web).webViewClient.onPageStarted(web, "https://app.example/link?status=success&account_no=01812345611&method=bkash", null)

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // maskedAccountNo has to match the account_no sent in the query, so the number comes back
        // exactly as it was given.
        assertEquals("01812345611", (shadowOf(screen).resultIntent.getParcelableExtra<PaymentAccount>("account"))!!.maskedAccountNo)
    }

    /** J58: a closed ticket's details show its category, problem and closing date. */
    @Test
    fun closedTicketShowsItsDetails() {
        // The ticket reaches the screen as a JSON string, with status Closed and a closed_at value
        // behind the visibility check on tvClosedDate.
        val ticket = """{"ticket_id":"T-77","status":"Closed","created_at":"2026-12-01 10:00","closed_at":"2026-12-03 12:30",
            "problem":"No internet","category":"Data","sub_category":"Speed"}"""
        val intent = Intent(context, CustomerTicketDetailsActivity::class.java).putExtra("ticket", ticket)
        val screen = Robolectric.buildActivity(CustomerTicketDetailsActivity::class.java, intent).setup().get()

        assertEquals("Data", screen.findViewById<android.widget.TextView>(R.id.tvCategory).text.toString())
        assertEquals("No internet", screen.findViewById<android.widget.TextView>(R.id.tvProblem).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvClosedDate).visibility)
    }

    /** J63 + J77: a news item's "read more" opens the in-app web view, which loads the article. */
    @Test
    fun newsReadMoreOpensTheArticleInTheWebView() {
        // The news item is passed as a JSON string, and its url is the address that read-more
        // hands on.
        val news = """{"id":5,"title":"Budget 2027","published_date":"2026-12-15T09:30:00","url":"https://news.example/budget"}"""
        val intent = Intent(context, NewsDetailsActivity::class.java).putExtra("bundleKeySelectedNews", news)
        val details = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        assertEquals("Budget 2027", details.findViewById<android.widget.TextView>(R.id.tvNewsTitle).text.toString())

        details.findViewById<View>(R.id.tvReadMore).performClick()
        val open = shadowOf(details).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, open.component!!.className)

        // The intent captured from the details screen is used to build WebViewActivity, so the
        // check is on the address that intent actually carries.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, open).setup().get()
        assertEquals("https://news.example/budget", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** J08: signing out from the dashboard ends the session on the server (the token stops working) and drops a pending deep link. */
    @Test
    fun dashboardSignOutEndsTheSessionOnTheServer() {
        // The token is captured before sign-out so the test can afterwards check that the server
        // dropped it.
        val token = PreferenceManager.getAuthToken()
        GlobalVariable.deepLink = "airtel://offers"
        val params = ApiClient.commonRepoParams
        // The view model is built by hand from the shared repository parameters, with MainScope
        // for the user-details repository.
        val vm = DashboardViewModel(DashboardRepository(params), UserDetailsRepository(kotlinx.coroutines.MainScope(), params))

        vm.proceedToUserSignOut(5, "fine")
        // Sign-out completes asynchronously. After SUCCESS, the server's token map must no longer
        // hold the token, and the deep link set above must have been cleared to an empty string.
        awaitUntil { vm.removeUserTokenLiveData.value?.status == Status.SUCCESS }

        assertFalse(TestServer.server.state.tokens.containsKey(token))
        assertEquals("", GlobalVariable.deepLink)
    }

    /** A forced refresh of the loyalty points asks the server again instead of returning the cached balance. */
    @Test
    fun aForcedPointsRefreshReturnsTheServersBalance() {
        // Each runBlocking call waits for the repository call to finish, so every answer is
        // complete before the server's points are changed or the result is read.
        val repo = UserDetailsRepository(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), ApiClient.commonRepoParams)
        val account = TestServer.server.state.account("8801812345611")
        account.points = 100
        // With points at 100, this first call gives the repository a balance it could cache.
        // Raising the server's points to 250 afterwards means a cached answer would still say 100,
        // so getting 250 shows the forced call went to the server.
        kotlinx.coroutines.runBlocking { repo.getLoyaltyPointBalance() }
        account.points = 250

        val fresh = kotlinx.coroutines.runBlocking { repo.getLoyaltyPointBalance(isForceRefresh = true) }
        assertEquals(250, fresh.response?.loyaltyPoints?.first()?.pointBalance)
    }

    /**
     * The payment methods list, rebuilt by the system when the user comes back after the app's process was ended, with the
     * list not loaded again (offline): its add button still opens the add screen.
     */
    @Test
    fun paymentMethodsListRestoredAfterTheProcessEndedStillAddsAMethod() {
        val account = TestServer.server.state.account("8801812345611")
        // One payment account is added so the first launch shows the list fragment; the finally
        // block takes it away and brings the server back up for later tests.
        account.profile.add("payment_accounts", JsonArray().apply {
            add(JsonObject().apply { addProperty("masked_accnt_no", "01812345611"); addProperty("type", "bkash") })
        })
        try {
            val before = Robolectric.buildActivity(InstantPaymentsActivity::class.java).setup()
            awaitUntil { before.get().supportFragmentManager.findFragmentByTag("main") is InstantPaymentsListFragment }
            // The first activity is paused, saved and stopped, so the bundle holds the state the
            // system would keep, including the fragment tagged main.
            val saved = Bundle().also { before.pause().saveInstanceState(it).stop() }
            // The server goes down only after the state is saved, so the restored screen's reload
            // fails, as when the user returns offline.
            TestServer.server.down = true
            // setup(saved) recreates the activity from that bundle, as the system does after the
            // process has ended.
            val screen = Robolectric.buildActivity(InstantPaymentsActivity::class.java).setup(saved).get()
            // success false shows that the reload failed and the screen is working from restored
            // state alone.
            awaitUntil { screen.viewModel.paymentAccountsLiveData.value?.success == false }
            // Moves the main looper's clock forward 600 ms so that delayed work posted during the
            // restore has run before the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            screen.findViewById<View>(R.id.btnAddPaymentMethod).performClick()
            assertEquals(AddPaymentMethodsActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        } finally {
            TestServer.server.down = false
            account.profile.remove("payment_accounts")
        }
    }
}
