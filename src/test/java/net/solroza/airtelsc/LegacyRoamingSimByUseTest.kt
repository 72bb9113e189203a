package net.solroza.airtelsc

import android.view.View
import android.webkit.WebView
import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.google.gson.JsonParser
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.pre_to_post.PreToPostMigrationSuccessActivity
import net.solroza.airtelsc.ui.roaming.roaming_bill.RoamingBillDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// By use from the legacy launcher (dashboard, Menu, the entry): roaming (J38-J42), migration (J43, J44), VoLTE, PIN/PUK and SIMs on my NID (J45-J47).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacyRoamingSimByUseTest : ByUse() {
    private val state get() = TestServer.server.state

    /** The number roams (an activation ends unpaid at the stand-in, so the test sets the state). */
    private fun roaming(msisdn: String, type: String) =
        state.account(msisdn).profile.add("roaming_status", JsonParser.parseString("""{"type":"$type","roaming":true,"active":true}"""))

    /** Taps the view [name] of the shown screens (one that shows no text) once it shows. */
    private fun press(name: String) {
        assertTrue(Views.dump(), Ui.waitFor(30_000) { Views.all().any { Views.name(it) == name } })
        Thread.sleep(550) // Utils.isRapidClick's 500 ms since the last tap
        Views.all().first { Views.name(it) == name }.performClick()
        Ui.idle()
    }

    /** The gateway's checkout page that [screen] shows: the stand-in's invoice of [amount] for [msisdn], unpaid. */
    private fun unpaidAtTheGateway(screen: android.app.Activity, msisdn: String, amount: Double) {
        val web = screen.findViewById<WebView>(R.id.webView)
        assertTrue(Ui.waitFor(30_000) { shadowOf(web).lastLoadedUrl?.contains("/pay/") == true })
        val invoice = state.invoices.getValue(shadowOf(web).lastLoadedUrl.substringAfterLast('/'))
        assertEquals(msisdn, invoice.get("msisdn").asString)
        assertEquals(amount, invoice.get("amount").asDouble, 0.001)
        assertEquals("unpaid", invoice.get("payment_status").asString)
    }

    /** J38: a number not roaming: status inactive; the form (expiry date and nationality picked); the activation's deposit (BDT 1,000 at least) ends unpaid at the gateway. */
    @Test
    fun roamingActivationEndsAtTheGateway() {
        val msisdn = "8801812036538"
        val status = LegacyGo.menu(LegacyGo.dashboard(msisdn), MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING)
        // the server's answer is in once the status shows its inactive word coloured
        assertTrue(Ui.waitFor(30_000) { (Views.find("Roaming status: inactive") as? TextView)?.text is Spanned })
        LegacyGo.tap("Fillup", exact = true)
        val form = LegacyGo.follow(status)
        form.findViewById<View>(R.id.etRoamerName).findViewById<EditText>(R.id.editText).setText("Rahim Uddin")
        form.findViewById<View>(R.id.etRoamerEmail).findViewById<EditText>(R.id.editText).setText("rahim@example.com")
        press("etPassportExpiryDateParent")
        press("button1") // the date picker's OK: tomorrow, the earliest it offers
        press("etRoamerNationalityParent")
        LegacyGo.tap("Bangladeshi", exact = true)
        press("submitButton")
        press("btnSubmit")
        val topup = LegacyGo.follow(form)
        assertNotNull(Views.waitFor("Minimum amount: BDT 1000", 30_000))
        press("cbAutoRenew")
        LegacyGo.tap("Activate roaming", exact = true)
        unpaidAtTheGateway(LegacyGo.follow(topup), msisdn, 1000.0)
    }

    /** J39: a prepaid roaming number tops up its roaming balance from its dashboard: ৳500 typed, unpaid at the gateway. */
    @Test
    fun roamingTopUpEndsAtTheGateway() {
        val msisdn = "8801812036539"
        val dash = LegacyGo.dashboard(msisdn)
        roaming(msisdn, "prepaid")
        val board = LegacyGo.follow(LegacyGo.menu(dash, MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING))
        LegacyGo.tap("Recharge", exact = true)
        val topup = LegacyGo.follow(board)
        topup.findViewById<View>(R.id.etLocalAmount).findViewById<EditText>(R.id.editText).setText("500")
        press("cbAutoRenew")
        LegacyGo.tap("Proceed to recharge")
        unpaidAtTheGateway(LegacyGo.follow(topup), msisdn, 500.0)
    }

    /** J40: a prepaid roaming number picks a pack on its roaming dashboard and buys it from its balance ($6 of 100). */
    @Test
    fun roamingDashboardBuysAPack() {
        val msisdn = "8801812037040"
        val dash = LegacyGo.dashboard(msisdn)
        roaming(msisdn, "prepaid")
        val board = LegacyGo.follow(LegacyGo.menu(dash, MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING))
        LegacyGo.tap("Roaming 1 GB 7 Days")
        LegacyGo.follow(board)
        assertNotNull(Views.waitFor("Internet ১ GB"))
        LegacyGo.tap("Confirm purchase")
        assertNotNull(Views.waitFor("Your roaming plan is activated"))
        assertEquals(94.0, state.account(msisdn).balance, 0.001)
    }

    /** J41: a postpaid roaming number opens its roaming bill (the server's bills, the dollar rate) and a bill's details. */
    @Test
    fun roamingBillAndDetails() {
        val msisdn = "8801812037041"
        val dash = LegacyGo.dashboard(msisdn)
        roaming(msisdn, "postpaid")
        val board = LegacyGo.follow(LegacyGo.menu(dash, MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING))
        LegacyGo.tap("Pay bill")
        val bill = LegacyGo.follow(board)
        assertNotNull(Views.waitFor("Approximate dollar conversion ১২০"))
        LegacyGo.tap("2026-11-30")
        assertEquals(RoamingBillDetailsActivity::class.java, LegacyGo.follow(bill).javaClass)
        assertNotNull(Views.waitFor("১,২৫০"))
    }

    /**
     * J42: a prepaid roaming number (৳600) transfers to roaming from its dashboard: ৳1000 is refused for want of balance,
     * ৳500 moves from the main balance ($5 to the roaming balance).
     */
    @Test
    fun roamingTransfer() {
        val msisdn = "8801812037042"
        state.account(msisdn).balance = 600.0
        val dash = LegacyGo.dashboard(msisdn)
        roaming(msisdn, "prepaid")
        val board = LegacyGo.follow(LegacyGo.menu(dash, MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING))
        LegacyGo.tap("Roaming balance transfer")
        LegacyGo.follow(board)
        LegacyGo.tap("৳ 1000")
        LegacyGo.tap("Confirm", exact = true)
        assertTrue(Ui.waitFor { ShadowToast.getTextOfLatestToast() == "Insufficient balance" })
        assertEquals(600.0, state.account(msisdn).balance, 0.001)
        LegacyGo.tap("৳ 500")
        assertNotNull(Views.waitFor("Transfer ৳৫০০ to your roaming balance"))
        LegacyGo.tap("Confirm", exact = true)
        assertNotNull(Views.waitFor("Transfer success"))
        assertNotNull(Views.find("Roaming balance 8801812037042"))
        assertEquals(100.0, state.account(msisdn).balance, 0.001)
        assertEquals(5.0, state.account(msisdn).profile.get("\u0000roaming_balance").asDouble, 0.001)
    }

    /** J43: prepaid to postpaid: the plans, Confirm, the code sent by SMS (a wrong one refused), the number postpaid at the server. */
    @Test
    fun preToPostMigrates() {
        val msisdn = "8801812037043"
        val dash = LegacyGo.dashboard(msisdn)
        val home = LegacyGo.menu(dash, MorePageMenuKey.PAGE_PRE_TO_POST)
        assertNotNull(Views.waitFor("Postpaid Classic"))
        LegacyGo.tap("Confirm")
        val confirm = LegacyGo.follow(home)
        assertNotNull(Views.waitFor("01812037043"))
        LegacyGo.tap("Confirm")
        Ui.waitFor { state.lastOtp(msisdn) != null && Views.all().any { it is OtpInputView } }
        val code = state.lastOtp(msisdn)!!
        Views.all().filterIsInstance<OtpInputView>().first().setOtp("%06d".format((code.toInt() + 1) % 1_000_000))
        LegacyGo.tap("Submit")
        assertTrue(Ui.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        assertEquals("prepaid", TestServer.server.state.account(msisdn).profile.get("msisdn_type")?.asString ?: "prepaid")
        Views.all().filterIsInstance<OtpInputView>().first().setOtp(code)
        LegacyGo.tap("Submit")
        assertEquals(PreToPostMigrationSuccessActivity::class.java, LegacyGo.follow(confirm).javaClass)
        assertNotNull(Views.waitFor("Postpaid Classic"))
        assertEquals("postpaid", state.account(msisdn).profile.get("msisdn_type").asString)
    }

    /** J44: a campus-migration number confirms the move to YOLO; the screen then says it has migrated. */
    @Test
    fun migrateToYolo() {
        val dash = LegacyGo.dashboard("8801812037044")
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_MIGEATE_TO_YOLO)
        LegacyGo.tap("Proceed to migration")
        LegacyGo.tap("Confirm", exact = true)
        assertNotNull(Views.waitFor("You have successfully migrated to yolo"))
        assertNotNull(Views.waitFor("You have already migrated to yolo"))
    }

    /** J45: VoLTE, disabled, switched on and confirmed. */
    @Test
    fun volteSwitchedOn() {
        val msisdn = "8801812037045"
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_VOLTE)
        assertNotNull(Views.waitFor("VoLTE is off"))
        LegacyGo.tap("VoLTE on")
        LegacyGo.tap("Enable VoLTE")
        assertNotNull(Views.waitFor("VoLTE is now on for your number"))
        assertNotNull(Views.find("VoLTE is on", exact = true))
        assertEquals(true, state.account(msisdn).profile.get("provisioned").asBoolean)
    }

    /** J45, the server refusing the switch-on (success false, its reason): the reason shows and the switch is back at off. */
    @Test
    fun volteSwitchOnRefused() {
        val msisdn = "8801812037145"
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_VOLTE)
        assertNotNull(Views.waitFor("VoLTE is off"))
        state.account(msisdn).profile.addProperty("success", false)
        state.account(msisdn).profile.addProperty("reason", "VoLTE is not available for this SIM now")
        LegacyGo.tap("VoLTE on")
        LegacyGo.tap("Enable VoLTE")
        assertNotNull(Views.waitFor("VoLTE is not available for this SIM now"))
        assertTrue(Views.find("VoLTE off", exact = true)!!.isSelected)
    }

    /** J46: the SIM's PIN and PUK codes that the server holds. */
    @Test
    fun pinPukShown() {
        val dash = LegacyGo.dashboard("8801812037046")
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_VIEW_PIN_PUK)
        assertNotNull(Views.waitFor("২৩৪৫৬৭৮৯")) // PUK1, in the app's (Bangla) digits
    }

    /**
     * J47: the last 4 digits of an NID list the SIMs registered on it (data/sims.json): another NID's none, then, back on
     * the query, NID 1234's three SIMs, each with its pay type and operator.
     */
    @Test
    fun simsOnMyNid() {
        val dash = LegacyGo.dashboard("8801812037047")
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_YOUR_SIMS)
        fun query(nid: String) {
            assertNotNull(Views.waitFor("enter the last 4 digits of your NID"))
            listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4).forEachIndexed { i, id ->
                (Views.all().first { it.id == id } as EditText).setText(nid[i].toString())
            }
            LegacyGo.tap("Submit")
        }
        val sims = listOf("৮৮০১৮১২০৩৪১০১", "৮৮০১৬১২০৩৪১০২", "৮৮০১৭১২০৩৪১০৩") // in the app's (Bangla) digits
        query("5031")
        assertTrue(Views.dump(), Ui.waitFor { Views.find("০", exact = true) != null }) // the count
        assertTrue(Views.dump(), sims.none { Views.find(it) != null })
        press("ivBack")
        query("1234")
        assertTrue(Views.dump(), Ui.waitFor { Views.find("৩", exact = true) != null })
        for (sim in sims) assertNotNull(Views.dump(), Views.find(sim, exact = true))
        assertNotNull(Views.find("Postpaid", exact = true))
        assertNotNull(Views.find("Grameenphone", exact = true))
    }
}
