package com.evnorex.robi_airtel_super_app.ui.features.roaming

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.MoreMenu
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import java.io.File

// Jobs 67 (roaming landing), 68 (activation), 69 (passport), 71 (roaming pack purchase) and 72 (countries), signed in, from the app's roaming
// link (the More menu's Roaming entry sends it to the home activity).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class RoamingByUseTest : ByUse() {
    /** Signed in, the roaming link opened from the launcher (as a notification opens it). */
    private fun landing(msisdn: String): Activity {
        TestServer.server.state.catalogues.remove("roaming_pack_list") // another test's packs, put in before the server's own
        Start.signIn(msisdn)
        val splash = Start.launch(Start.launcherIntent().apply { action = Intent.ACTION_VIEW; data = Uri.parse("robiairtel://roaming") })
        val a = Start.launch(Start.handOff(splash))
        Ui.waitFor(30_000) { Ui.layoutViews(); Ui.find(a, "Roaming", exact = true) != null }
        return a
    }

    /** Signed in, the home's More menu, its Roaming entry: the link it sends opens the landing once. */
    private fun landingFromMenu(msisdn: String): Activity {
        TestServer.server.state.catalogues.remove("roaming_pack_list")
        Start.signIn(msisdn)
        return MoreMenu.tap(MoreMenu.open(Start.home()), "Roaming")
    }

    /** Whether the button showing [text] can be tapped. */
    private fun enabled(a: Activity, text: String): Boolean =
        generateSequence(Ui.find(a, text, exact = true)) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config.contains(SemanticsProperties.Disabled).not()

    // Job 67: roaming not yet on: the landing (from the More menu) offers activation and the roaming packs; Back leaves
    // it for the home (the link opened it once); the link sent again to the running app opens it as full.
    @Test
    fun theLandingOffersActivationAndPacks() {
        val a = landingFromMenu("8801812033701")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Activate roaming") != null && Ui.find(a, "All roaming packages") != null })
        assertTrue(Ui.find(a, "Activate", exact = true) != null)
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Activate roaming") == null && Ui.find(a, "১০০.০০") != null })
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://roaming")))
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Activate roaming") != null && Ui.find(a, "All roaming packages") != null })
    }

    // Job 71: roaming on: the landing shows the roaming balance and packs; a pack bought from its details is paid from the balance.
    @Test
    fun aRoamingPackIsBoughtFromTheLanding() {
        val msisdn = "8801812033771"
        TestServer.server.state.account(msisdn).profile.addProperty("roaming_active", true)
        val a = landing(msisdn)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Tk 100.00") != null && Ui.find(a, "Roaming 1 GB") != null })
        Ui.click(a, "Roaming 1 GB")
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Pack details") != null && Ui.find(a, "Buy now", exact = true) != null })
        Ui.click(a, "Buy now", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { TestServer.server.state.account(msisdn).packs.any { it.get("title")?.asString == "Roaming 1 GB" } })
        assertEquals(94.0, TestServer.server.state.account(msisdn).balance, 0.001)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Tk 94.00") != null })
    }

    // Job 68: roaming not yet on, from the More menu: Activate asks for an e-mail, then the advance payment (at least the
    // status's minimum: 120 is refused); Pay starts it at the server and opens the gateway, where it stays unpaid.
    @Test
    fun roamingIsActivatedWithAnAdvancePayment() {
        val a = landingFromMenu("8801814568001")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Activate", exact = true) != null })
        Ui.click(a, "Activate", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Verify email") != null && Ui.find(a, "Activate roaming") == null })
        // the e-mail field leaves room for the Activate button below it
        assertTrue(Ui.dump(a), (Ui.find(a, "Activate", exact = true)?.size?.height ?: 0) > 0)
        Ui.type(a, "rahman@example.com", index = 0)
        Ui.click(a, "Activate", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "৫০০") != null && Ui.find(a, "Verify email") == null })
        Ui.type(a, "120", index = 0)
        assertTrue(Ui.dump(a), Ui.waitFor { !enabled(a, "Activate") })
        Ui.type(a, "650", index = 0)
        Ui.click(a, "Activate", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Amount to recharge") == null })
        val invoices = TestServer.server.state.invoices.values.filter { it["msisdn"].asString == "8801814568001" }
        assertEquals("$invoices", listOf(650.0 to "unpaid"), invoices.map { it["amount"].asDouble to it["payment_status"].asString })
    }

    // Job 72: the roaming packs' View all asks for the countries of the server's list; Thailand picked and confirmed is
    // shown over the offers, and its details show the partner's coverage and base tariff.
    @Test
    fun aCountryIsPickedAndItsDetailsShown() {
        val a = landing("8801814572001")
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "View all", exact = true) != null })
        Ui.click(a, "View all", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Thailand", exact = true) != null })
        Ui.click(a, "Thailand", exact = true)
        Ui.click(a, "Confirm", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Confirm") == null && Ui.find(a, "Thailand", exact = true) != null })
        Ui.click(a, "Thailand", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "AIS", exact = true) != null && Ui.find(a, "Tk/min 35") != null })
    }

    // Job 73: an employee's Activate opens the roaming balance transfer: the 10 USD pack, confirmed, is paid from the main
    // balance (100 - 50) into the roaming balance, and the success screen shows both balances.
    @Test
    fun anEmployeeTransfersBalanceToRoaming() {
        val msisdn = "8801814573001"
        TestServer.server.state.account(msisdn).profile.addProperty("is_employee", true)
        val a = landing(msisdn)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Activate", exact = true) != null })
        Ui.click(a, "Activate", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "10 USD", exact = true) != null })
        Ui.click(a, "10 USD", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Do you want to transfer Tk ৫০ for ১০ USD") != null })
        Ui.click(a, "Confirm", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Balance transferred") != null && Ui.find(a, "USD ১০") != null && Ui.find(a, "Tk ৫০") != null })
        assertEquals(50.0, TestServer.server.state.account(msisdn).balance, 0.001)
    }

    // Job 74: a postpaid account's roaming bills link lists its bills; a bill's detail shows its rows and total; the
    // e-mail subscription takes a new address, whose OTP confirms it: the server sends the bills there.
    @Test
    fun roamingBillsAreShownAndSentByEmail() {
        val msisdn = "8801814574001"
        TestServer.server.state.account(msisdn).profile.addProperty("paytype", "postpaid")
        TestServer.server.state.account(msisdn).profile.addProperty("email", "old@example.com")
        Start.signIn(msisdn)
        val splash = Start.launch(Start.launcherIntent().apply { action = Intent.ACTION_VIEW; data = Uri.parse("robiairtel://roaming-ebill") })
        val a = Start.launch(Start.handOff(splash))
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "November 2026") != null && Ui.find(a, "Tk 410.00") != null })
        Ui.click(a, "November 2026")
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Total bill") != null && Ui.find(a, "Tk 350.50") != null && Ui.find(a, "Recharge now") == null })
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Total bill") == null && Ui.find(a, "Recharge now") != null })
        Ui.click(a, "Recharge now")
        // the address held comes first
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "old@example.com") != null })
        Ui.type(a, "rahman@example.com", index = 0)
        Ui.click(a, "Change email", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "OTP sent to rahman@example.com") != null && Ui.find(a, "Email subscription") == null })
        Ui.type(a, TestServer.server.state.lastOtp(msisdn)!!, index = 0)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Thank you for subscribe") != null })
        assertEquals("rahman@example.com", TestServer.server.state.account(msisdn).profile.get("email").asString)
    }

    // Job 69: the passport link's camera button takes the passport's photo (the picker hands it back); the form with the
    // photo takes the passport number and NID, and Proceed registers the passport at the server and leaves the form.
    @Test
    fun aPassportIsSubmittedWithItsPhoto() {
        val msisdn = "8801812056901"
        Start.signIn(msisdn)
        val splash = Start.launch(Start.launcherIntent().apply { action = Intent.ACTION_VIEW; data = Uri.parse("robiairtel://passport_fetch") })
        val a = Start.launch(Start.handOff(splash))
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Click camera") != null })
        Ui.click(a, "Jump to next page")
        assertTrue(Ui.waitFor(10_000) { shadowOf(a).peekNextStartedActivityForResult() != null })
        val pick = shadowOf(a).nextStartedActivityForResult
        val photo = File(Start.app.cacheDir, "passport.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "NID", exact = true) != null && Ui.find(a, "Proceed") != null })
        Ui.type(a, "A01234567", index = 0)
        Ui.type(a, "1234567890", index = 1)
        Ui.click(a, "Proceed")
        val profile = TestServer.server.state.account(msisdn).profile
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { profile.get("passport_number")?.asString == "A01234567" })
        assertEquals("1234567890", profile.get("national_id").asString)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Proceed") == null && Ui.find(a, "Click camera") != null })
    }
}
