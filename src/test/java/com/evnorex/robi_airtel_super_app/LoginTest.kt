package com.evnorex.robi_airtel_super_app

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.initializers.FacebookAnalyticsInitializer
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.Ui

// Jobs 3, 26, 27, 28, 29, 30, 40, from a new install's start (the guest start shows the login).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LoginTest : ByUse() {
    /** The OTP field: the login's number field may still stand below the OTP screen. */
    private fun lastField(a: android.app.Activity) = Ui.nodes(a).count { it.config.contains(SemanticsActions.SetText) } - 1

    private fun loginStart() = Start.home(ready = null).also { a -> assertTrue(Ui.waitFor(30_000) { Ui.find(a, "Get OTP") != null }) }

    // Job 26: number and OTP: the OTP screen counts down the code's life; a wrong code stays on "Enter OTP" and says
    // so, the one the server sent reaches the signed-in home.
    @Test
    fun numberAndOtpSignIn() {
        TestServer.server.state.account("8801812031020").profile.addProperty("name", "Rahim Uddin") // a returning customer
        val a = loginStart()
        Ui.type(a, "01812031020")
        Ui.click(a, "Get OTP")
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "OTP sent to 01812031020 04:5") != null })
        Ui.type(a, "000000".takeIf { it != TestServer.server.state.lastOtp("8801812031020") } ?: "111111", index = lastField(a))
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "is incorrect or has expired") != null })
        assertNotNull(Ui.find(a, "Enter OTP"))
        Ui.type(a, TestServer.server.state.lastOtp("8801812031020")!!, index = lastField(a))
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "১০০.০০") != null && Ui.find(a, "Enter OTP") == null })
    }

    // Job 30: a new number's first sign-in asks for a name; "Enter name" with none typed says a name is required and
    // registers nothing; the name given is registered with the server and the signed-in home follows.
    @Test
    fun aFirstSignInAddsTheName() {
        val a = loginStart()
        Ui.type(a, "01812031021")
        Ui.click(a, "Get OTP")
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "OTP sent to") != null })
        Ui.type(a, TestServer.server.state.lastOtp("8801812031021")!!, index = lastField(a))
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "Full name") != null })
        Ui.click(a, "Enter name")
        assertTrue(Ui.waitFor { ShadowToast.getTextOfLatestToast() == "Error name required" })
        assertNotNull(Ui.find(a, "Full name"))
        assertNull(TestServer.server.state.account("8801812031021").profile.get("name"))
        Ui.click(a, "Full name") // the field tapped to type in
        Ui.type(a, "Karim Hasan", index = lastField(a))
        // the button takes a tap again a second after the last (its debounce): tapped until the name is sent
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) {
            if (Ui.find(a, "Enter name") != null) Ui.click(a, "Enter name")
            TestServer.server.state.account("8801812031021").profile.has("name")
        })
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "১০০.০০") != null && Ui.find(a, "Full name") == null })
        assertEquals("Karim Hasan", TestServer.server.state.account("8801812031021").profile.get("name").asString)
    }

    // Job 40: a new number's first home (number, OTP and name given) takes it through the server's guided tour, the
    // rating it asks for held back: the Recharge card (1 of 3), its Next to Super deals (2 of 3), its Next to the last,
    // Shop, which closes by itself after the server's delay. The tour is kept as shown: the next start of the home shows
    // no tour (the server still lists it) but the rating.
    @Test
    fun aFirstHomeTakesTheGuidedTour() {
        val profile = TestServer.server.state.account("8801812031022").profile
        profile.add("experience_offer", JsonParser.parseString("""{"type": "app", "title": "How do you like the app?"}"""))
        val a = loginStart()
        Ui.type(a, "01812031022")
        Ui.click(a, "Get OTP")
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "OTP sent to") != null })
        Ui.type(a, TestServer.server.state.lastOtp("8801812031022")!!, index = lastField(a))
        Ui.click(a, "Full name")
        Ui.type(a, "Nadia Islam", index = lastField(a))
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) {
            if (Ui.find(a, "Enter name") != null) Ui.click(a, "Enter name")
            profile.has("name")
        })
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "(১/৩)") != null && Ui.find(a, "Recharge in a tap") != null })
        assertNull(Ui.find(a, "How do you like the app?"))
        Ui.click(a, "(১/৩)")
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "(২/৩)") != null && Ui.find(a, "bundle packs at the best prices") != null })
        Ui.click(a, "(২/৩)")
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "Phones, brands and offers") != null })
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "Phones, brands and offers") == null })
        assertTrue(Ui.waitFor { runBlocking { Start.storage().dashboardAppGuideShowedFlow.first() } })
        Start.closeAll()
        while (shadowOf(a).nextStartedActivity != null) continue // the first start's hand-overs
        val next = Start.home()
        assertTrue(Ui.dump(next), Ui.waitFor { Ui.find(next, "How do you like the app?") != null })
        assertNull(Ui.find(next, "App guide feature list"))
    }

    // Jobs 28, 29: the settings' social sign-in methods (google, facebook) show their two buttons on the login start.
    // Facebook's opens the SDK's login screen (the SDK started as App Startup starts it at a process start, which Start
    // leaves out); its answer, handed back to the activity as that screen hands it, names a user whom the server knows
    // no number for: the app asks for one, and the OTP sent to it links the two and signs in.
    @Test
    fun facebookSignInLinksANumber() {
        TestServer.server.state.account("8801812060501").profile.addProperty("name", "Rina Akter") // a returning customer
        FacebookAnalyticsInitializer().create(Start.app)
        val a = loginStart()
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Or continue with") != null })
        val nodes = Ui.nodes(a)
        val buttons = nodes.drop(nodes.indexOfFirst { Ui.text(it).contains("Or continue with") } + 1).take(2)
        assertEquals(2, buttons.count { Ui.text(it).isBlank() && it.config.contains(SemanticsActions.OnClick) })
        buttons[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Ui.waitFor(30_000) { shadowOf(a).peekNextStartedActivityForResult() != null })
        val login = shadowOf(a).nextStartedActivityForResult.intent
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-60501", request.applicationId, "60501", request.permissions, null, null, null, null, null, null)
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Link phone") != null })
        Ui.type(a, "01812060501", index = lastField(a))
        Ui.click(a, "Send OTP")
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "OTP sent to 01812060501") != null })
        Ui.type(a, TestServer.server.state.lastOtp("8801812060501")!!, index = lastField(a))
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "১০০.০০") != null && Ui.find(a, "Enter OTP") == null })
        assertEquals("8801812060501", TestServer.server.state.socials["facebook:fb-60501"])
    }

    // Job 3: with header-enrichment sign-in on in a new install's settings (its test number whitelisted) and the
    // device online, the splash signs in through the operator network, no OTP asked, and reaches the signed-in home.
    @Test
    fun headerEnrichmentSignsInWithoutOtp() {
        val settings = TestServer.server.state.account(null).profile // what a caller with no number yet is answered
        settings.addProperty("he_login_enable", true)
        settings.add("he_whitelisted_msisdn", JsonArray().apply { add("8801812031562") })
        settings.addProperty("he_request_timeout", 30) // seconds
        val cm = Start.app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, online) } // as the device tells
        try {
            val a = Start.home() // the balance
            assertNotNull(Ui.dump(a), Ui.find(a, "৮৮০১৮১২০৩১৫৬২"))
            assertTrue(TestServer.server.state.tokens.containsValue("8801812031562"))
        } finally {
            settings.remove("he_login_enable")
            settings.remove("he_whitelisted_msisdn")
            settings.remove("he_request_timeout")
        }
    }

    // Job 27: the guest landing's language switch keeps the language chosen and opens the landing again in it. With
    // none chosen the switch starts on Bangla, so the first tap chooses English, the next Bangla.
    @Test
    fun guestLandingSwitchesTheLanguage() {
        var a: android.app.Activity = loginStart()
        for (language in listOf("en", "bn")) {
            // Robolectric's recreate asks the new window for focus before its first frame (frames run only as the
            // clock advances here) and throws; the new landing still comes up.
            runCatching { Ui.click(a, "EN", exact = true) }
            val old = a
            assertTrue(Ui.waitFor(30_000) {
                a = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()
                a !== old && Ui.find(a, "Get OTP") != null
            })
            assertEquals(language, LocaleHelper.getAppLocale(a))
        }
    }
}
